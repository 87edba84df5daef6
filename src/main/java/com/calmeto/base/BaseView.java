package com.calmeto.base;

import android.content.Context;

import io.reactivex.ObservableTransformer;

public interface BaseView {
    /**
     * 显示正在加载框
     */
    void showLoading();

    /**
     * 显示消息
     */
    void showMessage(String content);

    /**
     * 获取上下文
     */
    Context getViewContext();

    void onNoData();

    void onNetworkError();

    /**
     * 关闭View
     */
    void closeView();

    <T> ObservableTransformer<T, T> bindLifecycle();

    /**
     * 隐藏正在加载框
     */
    void hideLoading();

    /**
     * BaseActivity does not implement this, so each activity must provide it. BaseFragment hands it
     * to its host activity.
     */
    void onRetry();
}
