/*
 * Extends the base view contract with refresh and load-more callbacks.
 */
package com.calmeto.base;

public interface RefreshView extends BaseView {
    /**
     * 下拉刷新
     */
    void onRefresh();

    /**
     * 上拉加载更多
     */
    void onLoadMore();
}
