package com.calmeto.base;

import android.content.Context;

import io.reactivex.k;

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
    Context getContext2();

    void onNoData();

    void onNetworkError();

    /**
     * 关闭View
     */
    void closeView();

    <T> k<T, T> bindLifecycle2();

    /**
     * 隐藏正在加载框
     */
    void hideLoading();

    /**
     * Neither BaseActivity nor BaseFragment implements this, so each concrete screen must provide
     * it.
     */
    void onRetry();
}
