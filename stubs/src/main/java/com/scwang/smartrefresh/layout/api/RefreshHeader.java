/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): a marker.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
