/*
 * Shows one of two text screens, selected by the "tag" intent extra, and on the first one also
 * offers account cancellation. The presenter's text arrives through showError and is rendered as
 * HTML in the WebView. Cancelling depends on the stored can_logout flag. When cancellation
 * completes, onDone wipes saved preferences and the crop cache, opens login and closes the main
 * screen.
 */
package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.AppUtils;
import com.zensatro.capdplus.callback.ConfirmCallback;
import com.zensatro.capdplus.callback.FileUtils;
import com.zensatro.capdplus.contract.ProgressView;
import com.zensatro.capdplus.presenter.PatientInfoPresenter;
import com.zensatro.capdplus.widget.DialogUtils;
import com.zensatro.capdplus.widget.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.common.ActivityManager2;
import com.calmeto.utils.SharedPrefsHelper;

import java.io.File;

public class LogoutActivity extends BaseActivity<ProgressView, PatientInfoPresenter> implements ProgressView{
    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.btn_cancel_account)
    Button btnCancelAccount;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra defaults to 1, which selects the first screen. Any other value loads the
        // second text and hides the cancel button.
        if (getIntent().getIntExtra("tag", 1) == 1) {
            navBar.setTitle("重要提醒");
            presenter.loadDialysisHistory();
        } else {
            navBar.setTitle("售后服务条款");
            presenter.loadDialysisSummary();
            btnCancelAccount.setVisibility(View.GONE);
        }

        btnCancelAccount.setOnClickListener(view -> showCancelAccountDialog(view));
    }
    @Override
    protected PatientInfoPresenter createPresenter() {
        return new PatientInfoPresenter();
    }

    private void showCancelAccountDialog(View view) {
        // Only a stored value of 1 allows cancellation. Any other value shows a message asking the
        // user to unlink devices and hospitals first, and confirming it closes this screen along
        // with the declaration and about screens.
        if (SharedPrefsHelper.get("com.zensatro.capdplus.can_logout", Integer.class).intValue() == 1) {
            DialogUtils.showConfirmDialog(this, "", "确认要注销该账号吗？", "", "", null, new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // A progress dialog is shown while the presenter's request runs.
                    AppUtils.showProgressDialog(LogoutActivity.this, 0, 0);
                    presenter.saveProfile();
                }
            });
        } else {
            DialogUtils.showConfirmDialog(this, "", "请先解除关联的设备和授权的医院", "", "", null, new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    ActivityManager2.getInstance().finishActivity(DeclarationActivity.class);
                    ActivityManager2.getInstance().finishActivity(AboutCapdActivity.class);
                    closeView();
                }
            });

        }
    }

    @Override
    public void onDone() {
        SharedPrefsHelper.clear();
        hideProgress();
        // Removes the crop folder under the external cache before leaving, in addition to the
        // preferences cleared above.
        FileUtils.deleteFolder(getExternalCacheDir() + File.separator + "files/" + File.separator + "crop" + File.separator);
        startActivity(LoginActivity.createIntent(this));
        closeView();
        ActivityManager2.getInstance().finishActivity(MainActivity.class);
    }

    @Override
    public void showError(Object errorMessage) {
        webView.loadData(errorMessage.toString(), "text/html; charset=UTF-8", null);
        webView.setWebViewClient(new WebViewClient() {//设置点击网页里面的链接还是在当前的webview里跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }
}
