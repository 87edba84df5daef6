/*
 * Base fragment that mirrors BaseActivity. In onCreate it inflates its layout, attaches a
 * presenter and binds views, and it passes lifecycle callbacks to the presenter. Loading, message,
 * close and retry requests go to the host activity. Data loading is gated by two flags:
 * isPrepared, set in onActivityCreated, and isVisibleToUser, set by setUserVisibleHint. loadData
 * therefore runs only once the fragment is both created and visible. onDestroy detaches the
 * presenter and releases the ButterKnife binding.
 */
package com.calmeto.base;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calmeto.R;
import com.calmeto.utils.SharedPrefsHelper;
import com.umeng.message.PushAgent;

import io.reactivex.ObservableTransformer;

public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>>
        extends com.trello.rxlifecycle2.components.support.RxFragment implements BaseView {
    protected T presenter;
    private View contentView;
    private Unbinder unbinder;

    //是否准备好加载数据
    protected boolean isPrepared;

    //标志fragment是否可见
    protected boolean isVisibleToUser;

    //是否加载过数据
    protected boolean isDataLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated here so bind and initView have views. onCreateView returns this view
        // unchanged while it is non-null.
        contentView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        // The presenter is attached after inflation and may be null, so each later call to it is
        // guarded.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }

        // The unbinder is kept so onDestroy can release the views bound here.
        unbinder = ButterKnife.bind(this, contentView);

        // initView runs before presenter.init, the same order BaseActivity uses.
        initView(savedInstanceState);
        if (presenter != null) {
            presenter.init();
        }

        PushAgent.getInstance(getContext()).onAppStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This branch wraps the activity in the text-size style chosen from the stored preference,
        // by the same rule as BaseActivity, with unmatched values giving the big style, and
        // inflates through a cloned themed inflater.
        if (contentView == null) {
            String fontSize = SharedPrefsHelper.getString("com.zensatro.capdplus.fonts");
            Context contextThemeWrapper;
            if (fontSize.equals("小")) {
                contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.Default_TextSize_Small);
            } else if (fontSize.equals("标准")) {
                contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.Default_TextSize_Middle);
            } else {
                contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.Default_TextSize_Big);
            }
            LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
            contentView = localInflater.inflate(getLayoutId(), null, false);
        }
        // The same view object is returned on every call, so a recreated view hierarchy reuses the
        // views already bound.
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // The presenter is cleared after detachView so the guarded lifecycle calls skip it.
        presenter = null;

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showLoading() {
        // Delegated to the host activity. The call is silently dropped when getActivity() is not a
        // BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void showMessage(String content) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showMessage(content);
        }
    }

    @Override
    public Context getViewContext() {
        // getActivity returns null while the fragment is not attached, so callers may receive null
        // here.
        return getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Either this or setUserVisibleHint may come first. lazyLoad loads only once both flags are set.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Every call with true re-runs lazyLoad, and that call passes reLoad as true. Once prepared,
     * data therefore reloads each time the fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void closeView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).closeView();
        }
    }

    @Override
    public void onRetry() {
        // Unlike the other relays this checks for BaseView, so any host activity that implements
        // the interface receives the retry.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).onRetry();
        }
    }

    /**
     * Whether the fragment was already added to its activity.
     */
    public boolean isLoaded() {
        return isAdded();
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onNoData() {

    }

    /**
     * 延迟加载
     */
    public boolean lazyLoad() {
        // reLoad is true, so isDataLoaded is ignored and a load happens on every call made while
        // the fragment is visible and prepared.
        return tryLazyLoad(true);
    }

    /**
     * @param reLoad 是否重新加载
     */
    public boolean tryLazyLoad(boolean reLoad) {
        // Example: visible true and prepared false returns false; once onActivityCreated sets
        // prepared, the next call loads. With reLoad false and isDataLoaded already true, the call
        // returns false.
        if (isVisibleToUser && isPrepared && (!isDataLoaded || reLoad)) {
            // isDataLoaded is set only after loadData returns, so it stays false if loadData
            // throws.
            loadData();
            //数据加载完成
            isDataLoaded = true;
            return true;
        }
        return false;
    }

    /**
     * 加载数据
     */
    public void loadData() {

    }

    /**
     * 初始化View
     */
    protected abstract void initView(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    @Override
    public <V> ObservableTransformer<V, V> bindLifecycle() {
        // Same transformer as the activity's; for example, a stream subscribed during onStart ends
        // at onStop.
        return this.bindToLifecycle();
    }
}
