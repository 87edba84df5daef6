/*
 * Holds a BaseView between attachView and detachView and gives subclasses hooks around those
 * calls, plus the lifecycle callbacks passed on by the base activity and fragment. It also offers
 * shortcuts to the view's context, the view's lifecycle binding and the shared Retrofit client.
 */
package com.calmeto.base;

import android.content.Context;

import com.calmeto.network.RetrofitClient;

import io.reactivex.ObservableTransformer;

/**
 * Description:Presenter基类
 */
public abstract class BasePresenter<T extends BaseView> {
    protected T view;

    public void attachView(T view) {
        this.view = view;
        onViewAttached();
    }

    protected void onViewAttached() {

    }

    /**
     * 绑定View的生命周期
     */
    protected <V> ObservableTransformer<V, V> bindLifecycle() {
        // This uses view directly, so call it only between attachView and detachView.
        return view.bindLifecycle();
    }

    public void detachView() {
        onViewDetached();
        view = null;
    }

    protected void onViewDetached() {

    }

    protected <T> T createApi(Class<T> service) {
        return RetrofitClient.getInstance().create(service);
    }

    protected Context getContext() {
        return view.getViewContext();
    }

    protected void onResume() {

    }

    protected void onPause() {

    }

    protected void onStop() {

    }

    protected void onStart() {

    }

    /**
     * 初始化方法，供实现类使用
     */
    public abstract void init();
}
