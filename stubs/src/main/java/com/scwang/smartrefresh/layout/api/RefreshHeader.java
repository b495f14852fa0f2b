package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): a marker. */
public interface RefreshHeader {
}
