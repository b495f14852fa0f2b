package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter): a marker. */
public interface RefreshFooter {
}
