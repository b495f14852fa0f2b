/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), handed on
 * to androidx SwipeRefreshLayout: a pull fires the refresh listener, and a RecyclerView child
 * scrolled to its end fires the load-more listener. The default creators run once per layout, in
 * the constructor.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    // SwipeRefreshLayout's own OnRefreshListener shadows the import, hence the full name.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    /** Set when load-more fires, cleared by finishLoadMore. */
    private boolean loading;
    /** Whether the list was at its end on the last scroll, so that one reach fires once. */
    private boolean atEnd;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(this::fireRefresh);
        if (headerCreator != null) {
            headerCreator.createRefreshHeader(context, this);
        }
        if (footerCreator != null) {
            footerCreator.createRefreshFooter(context, this);
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        // A list too short to scroll never counts as at its end.
                        boolean end = rv.canScrollVertically(-1) && !rv.canScrollVertically(1);
                        if (end && !atEnd && !loading && enableLoadMore && loadMoreListener != null) {
                            loading = true;
                            loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                        }
                        atEnd = end;
                    }
                });
            }
        }
    }

    private void fireRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            setRefreshing(false);
        }
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Only onLoadMore is used; the refresh listener stays the one given to setOnRefreshListener. */
    public void setOnLoadMoreListener(OnRefreshLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        loading = false;
    }

    /** The first id colors the spinner's circle, the rest its arrow. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        setProgressBackgroundColorSchemeResource(colorIds[0]);
        if (colorIds.length > 1) {
            setColorSchemeResources(Arrays.copyOfRange(colorIds, 1, colorIds.length));
        }
        return this;
    }

    /**
     * Shows the refreshing state now and fires the refresh listener 400 ms later on the main
     * thread, so a listener set after inflation still gets it; without one the state just ends.
     */
    @Override
    public boolean autoRefresh() {
        setRefreshing(true);
        new Handler(Looper.getMainLooper()).postDelayed(this::fireRefresh, 400);
        return true;
    }
}
