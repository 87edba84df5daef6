/*
 * Combines pull-to-refresh with automatic next-page loading when a RecyclerView content view is
 * scrolled to its bottom. A pull-down goes through onRefreshBegin to callback.onRefreshing, and
 * reaching the bottom goes through loadMore to callback.onLoading. The loading flag blocks repeat
 * loads until complete() is called.
 */
package com.calmeto.views.ptr.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.calmeto.views.cube.ptr.PtrFrameLayout;

/**
 * 下拉刷新 + 滑到底部自动加载更多. 内容为布局中的子 View (通常是 RecyclerView).
 */
public class PtrAutoLoadMoreLayout<T extends View> extends PtrFrameLayout {

    /**
     * 刷新/加载回调. onRefreshing 与 onLoadMore、onLoading 与 onRefresh 是同一事件的两个名字
     * (LogisticsActivity 在 onLoadMore 里刷新第一页, 在 onRefresh 里加载下一页), 覆写其中一个即可.
     */
    public static abstract class RefreshLoadCallback {
        /**
         * By default this forwards to onLoadMore, so a pull-down reaches whichever of the two a
         * subclass overrides.
         */
        public void onRefreshing(PtrFrameLayout frame) {
            onLoadMore(frame);
        }

        public void onRefresh(PtrFrameLayout frame) {
        }

        /**
         * By default this forwards to onRefresh, so the bottom-reach event reaches whichever of
         * the two a subclass overrides.
         */
        public void onLoading(PtrFrameLayout frame) {
            onRefresh(frame);
        }

        public void onLoadMore(PtrFrameLayout frame) {
        }
    }

    private RefreshLoadCallback callback;
    private boolean loadingEnabled = true;
    private boolean loading;

    public PtrAutoLoadMoreLayout(Context context) {
        super(context);
    }

    public PtrAutoLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Auto-loading is wired only when the content view is a RecyclerView. Any other content
        // view gets pull-to-refresh alone.
        if (getContentView() instanceof RecyclerView) {
            ((RecyclerView) getContentView()).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 means the list moved toward its end, and canScrollVertically(1) being
                    // false means nothing is left below. Together they mean the list is at its
                    // bottom. This can fire on several scroll events in a row, and loadMore
                    // filters the repeats.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public T getPtrView() {
        return (T) getContentView();
    }

    public void setRefreshLoadCallback(RefreshLoadCallback callback) {
        this.callback = callback;
    }

    /** 允许滑到底部时加载下一页 */
    public void enableLoading() {
        loadingEnabled = true;
    }

    /** 没有更多数据, 不再自动加载 */
    public void disableLoading() {
        loadingEnabled = false;
    }

    @Override
    public void complete() {
        // Clearing the flag here is what lets the next bottom-reach load again. A load that never
        // calls complete() leaves auto-loading stuck.
        loading = false;
        super.complete();
    }

    @Override
    protected void onRefreshBegin() {
        if (callback != null) {
            callback.onRefreshing(this);
        }
    }

    private void loadMore() {
        // Skips when loading is disabled, when a load is still pending, during a pull-down
        // refresh, or when no callback is set. The flag is set before the callback runs, so a
        // re-entrant scroll cannot start a second load.
        if (loadingEnabled && !loading && !isRefreshing() && callback != null) {
            loading = true;
            callback.onLoading(this);
        }
    }
}
