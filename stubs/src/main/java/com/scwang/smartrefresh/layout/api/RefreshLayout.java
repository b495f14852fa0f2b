/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the
 * calls the app's default header creator makes on a layout.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Background color of the spinner first, then its arrow colors. */
    RefreshLayout setPrimaryColorsId(int... colorIds);

    /** Shows the refreshing state and fires the refresh listener shortly after. */
    boolean autoRefresh();
}
