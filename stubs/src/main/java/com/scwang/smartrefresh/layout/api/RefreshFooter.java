/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter): a marker.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
