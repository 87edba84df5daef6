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

import io.reactivex.k;

/**
 * Builds its view once and loads data lazily, only when it is both prepared and visible.
 */
public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>>
        extends com.trello.rxlifecycle2.components.a.b_2 implements BaseView {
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
    public void A2(Bundle savedInstanceState) {
        super.A2(savedInstanceState);
        // The layout is inflated here so bind and initView have views. E2 returns this view
        // unchanged while it is non-null.
        contentView = LayoutInflater.from(H1()).inflate(getLayoutId(), null, false);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }

        unbinder = ButterKnife.bind(this, contentView);

        initView(savedInstanceState);
        if (presenter != null) {
            presenter.init();
        }

        PushAgent.getInstance(O1()).onAppStart();
    }

    @Override
    public View E2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only when no view exists yet. The wrapped theme applies the stored text size,
        // and unknown values fall back to large.
        if (contentView == null) {
            String fontSize = SharedPrefsHelper.getString("com.zensatro.capdplus.fonts");
            Context contextThemeWrapper;
            if (fontSize.equals("小")) {
                contextThemeWrapper = new ContextThemeWrapper(H1(), R.style.Default_TextSize_Small);
            } else if (fontSize.equals("标准")) {
                contextThemeWrapper = new ContextThemeWrapper(H1(), R.style.Default_TextSize_Middle);
            } else {
                contextThemeWrapper = new ContextThemeWrapper(H1(), R.style.Default_TextSize_Big);
            }
            LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
            contentView = localInflater.inflate(getLayoutId(), null, false);
        }
        return contentView;
    }

    @Override
    public void F2() {
        super.F2();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;

        // Unbinding follows detaching, so onViewDetached can still reach bound views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showLoading() {
        // Delegated to the host activity. The call is silently dropped when H1() is not a
        // BaseActivity.
        if (H1() instanceof BaseActivity) {
            ((BaseActivity) H1()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (H1() instanceof BaseActivity) {
            ((BaseActivity) H1()).hideLoading();
        }
    }

    @Override
    public void showMessage(String content) {
        if (H1() instanceof BaseActivity) {
            ((BaseActivity) H1()).showMessage(content);
        }
    }

    @Override
    public Context getContext2() {
        return H1();
    }

    @Override
    public void u2(Bundle savedInstanceState) {
        super.u2(savedInstanceState);
        // Either this or L3 may come first. lazyLoad loads only once both flags are set.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void L3(boolean isVisibleToUser) {
        super.L3(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void U2() {
        super.U2();
        if (presenter != null) {
            presenter.onResume2();
        }
    }

    @Override
    public void W2() {
        super.W2();
        if (presenter != null) {
            presenter.onStart2();
        }
    }

    @Override
    public void X2() {
        super.X2();
        if (presenter != null) {
            presenter.onStop2();
        }
    }

    @Override
    public void Q2() {
        super.Q2();
        if (presenter != null) {
            presenter.onPause2();
        }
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
        // Passes reLoad true, so every call loads again while visible and prepared, regardless of
        // isDataLoaded.
        return tryLazyLoad(true);
    }

    /**
     * @param reLoad 是否重新加载
     */
    public boolean tryLazyLoad(boolean reLoad) {
        // With reLoad false, it loads once and returns false afterwards until isDataLoaded is
        // cleared.
        if (isVisibleToUser && isPrepared && (!isDataLoaded || reLoad)) {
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
    public <V> k<V, V> bindLifecycle2() {
        return this.S3();
    }
}
