/*
 * Base activity that ties a presenter to the activity lifecycle and gives subclasses helpers for
 * loading, toasts, the keyboard and the status bar, all behind the BaseView contract. onCreate
 * reads a stored text-size preference to pick a theme and inflates the subclass layout. It then
 * registers with ActivityManager2, attaches the presenter, binds views, sets up the status bar,
 * and runs initView before presenter.init. Lifecycle callbacks are passed to the presenter while
 * it is non-null, and onDestroy detaches the presenter and clears it.
 */
package com.calmeto.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.calmeto.R;
import com.calmeto.common.ActivityManager2;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;
import com.calmeto.views.LoadingDialog;
import com.umeng.message.PushAgent;

import io.reactivex.ObservableTransformer;

/**
 * Subclasses give V as the view interface they implement; attachView receives this cast to V
 * without a check, so a mismatch shows up only when the presenter uses the view.
 */
public abstract class BaseActivity<V extends BaseView, T extends BasePresenter<V>>
        extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity implements BaseView {
    protected T presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before setContentView so the inflated views pick up the text-size
        // attributes.
        super.onCreate(savedInstanceState);
        //使用xml添加文字大小变动
        String fontSize = SharedPrefsHelper.getString("com.zensatro.capdplus.fonts");
        // Any stored value other than the two matched strings falls through to the big text-size
        // theme.
        if (fontSize.equals("小")) {
            setTheme(R.style.Default_TextSize_Small);
        } else if (fontSize.equals("标准")) {
            setTheme(R.style.Default_TextSize_Middle);
        } else {
            setTheme(R.style.Default_TextSize_Big);
        }
        setContentView(getLayoutId());
        ActivityManager2.getInstance().addActivity(this);
        // createPresenter may return null, and every later presenter call in this class is guarded
        // for that case.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }

        // Binding happens after setContentView so the annotated views exist; the loading dialog is
        // created only after that.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

        //状态栏处理
        setStatusBar();

        // initView runs before presenter.init, so the views are bound and set up by the time the
        // presenter starts its work.
        initView(savedInstanceState);
        if (presenter != null) {
            presenter.init();
        }

        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // The presenter is cleared after detachView, and the loading dialog is dismissed before
        // the activity is removed from ActivityManager2.
        presenter = null;
        hideLoading();
        ActivityManager2.getInstance().removeActivity(this);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    public Context getContext() {
        return getViewContext();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    /**
     * 初始化View
     */
    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void showLoading() {
        // loadingDialog is null until onCreate creates it, so a call made before that does
        // nothing.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void hideProgress() {
        hideLoading();
    }

    public void onLoadingCompleted() {
        hideLoading();
    }

    /**
     * Hook before a screen sets up its list; nothing to do by default.
     */
    public void prepareView() {
    }

    public void hideSoftInput() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void hideSoftKeyboard() {
        hideSoftInput();
    }

    @Override
    public void showMessage(String content) {
        showToast(content);
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void closeView() {
        finish();
    }

    /**
     * 布局延伸到状态栏下
     */
    public void setFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 沉浸式状态栏
     */
    @SuppressLint("NewApi")
    public void setStatusBar() {
        // From KITKAT the status bar is translucent; from M the window also draws the bar
        // background, paints it transparent, and lets the layout extend under it through
        // setFullScreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置背景图可以显示到状态栏下，并设置状态栏的颜色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            setFullScreen();
        }
    }

    public void showToast(String content) {
        ToastUtil.show(content);
    }

    /**
     * 绑定到activity的生命周期
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The RxLifecycle transformer ends the stream at the lifecycle event opposite to the one
        // in which it was applied; for example, a stream subscribed during onResume ends at
        // onPause.
        return this.bindToLifecycle();
    }


    protected abstract int getLayoutId();

    /**
     * May return null for screens without a presenter.
     */
    protected abstract T createPresenter();
}
