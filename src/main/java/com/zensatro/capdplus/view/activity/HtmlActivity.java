/*
 * Shows the page named by the "url" extra in a WebView, with the "title" extra in the nav bar.
 * Before loading, it stores the saved session cookie for that URL and sends the saved userCode as
 * a header. JavaScript alerts and confirms are replaced by native dialogs, and accepting a confirm
 * also closes the screen. The WebViewClient shows the loading indicator when a page starts and
 * hides it when the page finishes or an error arrives. onDestroy raises the destroyed flag and
 * tears the view down.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.ConfirmCallback;
import com.zensatro.capdplus.widget.DialogUtils;
import com.zensatro.capdplus.widget.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class HtmlActivity extends BaseActivity {

    @BindView(R.id.nav_bar)
    NavBar navBar;

    @BindView(R.id.detail_wb)
    WebView detailWebView;

    /**
     * Set in onDestroy so that a page start arriving afterwards does not show the loading
     * indicator again.
     */
    private boolean destroyed;

    /**
     * Keeps "" only when there is no Intent; a missing "url" extra turns it into null.
     */
    private String url = "";
    private Intent intent;
    private CookieManager cookieManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the page itself does all the work.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            navBar.setTitle(intent.getStringExtra("title"));
        }

        cookieManager = CookieManager.getInstance();
        // The saved cookie string, followed by ";", is attached to the page's URL before the load,
        // so the first request already carries the session.
        cookieManager.setCookie(
                url,
                SharedPrefsHelper.getString("com.zensatro.capdplus.sessionCookie") + ";");

        detailWebView.getSettings().setJavaScriptEnabled(true);
        String fontsConfig = SharedPrefsHelper.getString("com.zensatro.capdplus.fonts");
        // A missing setting or the default size gives SMALLER text; any other saved value gives
        // NORMAL.
        if (fontsConfig == null || getString(R.string.default_font_size).equals(fontsConfig)) {
            detailWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        } else {
            detailWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        }

        detailWebView.getSettings()
                     .setJavaScriptCanOpenWindowsAutomatically(true);
        // The mixed-content setting exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detailWebView.getSettings()
                         .setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        detailWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view,
                                     String url,
                                     String message,
                                     JsResult result) {

                // Returning true tells the WebView the app is showing the dialog itself; the page
                // waits until result.confirm() is called from the dialog button.
                DialogUtils.showTitleContentDialog(HtmlActivity.this, "", message, "确定", new ConfirmCallback() {
                    @Override
                    public void onClick() {
                        result.confirm();
                    }
                });
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view,
                                       String url,
                                       String message,
                                       final JsResult result) {

                // The page's message is not displayed; the dialog always uses the fixed submit
                // wording.
                DialogUtils.showConfirmDialog(HtmlActivity.this,
                        "是否确认提交？",
                        "提交后将不能再次编辑",
                        "取消",
                        "确定",
                        new ConfirmCallback() {
                            @Override
                            public void onClick() {
                                // Cancel makes the page's confirm() return false and keeps the
                                // screen open.
                                result.cancel();
                            }
                        },
                        new ConfirmCallback() {
                            @Override
                            public void onClick() {
                                // Accept makes confirm() return true, then closes the screen.
                                result.confirm();
                                finish();
                            }
                        });
                return true;
            }
        });


        Map<String, String> headers = new HashMap<>();
        // A missing userCode is still sent as the header value, whatever the helper returns.
        headers.put("userCode", SharedPrefsHelper.getString("com.zensatro.capdplus.userCode"));
        // These headers go only with this first request.
        detailWebView.loadUrl(url, headers);

        detailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request,
                                        WebResourceError error) {
                // This overload can fire for subresources as well as the main page, so any failed
                // resource hides the indicator and shows the toast.
                super.onReceivedError(view, request, error);
                hideLoading();
                ToastUtil.showToast("加载失败，请稍后重试！");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Skips the loading indicator once the activity has been destroyed.
                if (!destroyed) {
                    showLoading();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load whenever there is a certificate error, instead of
                // proceeding.
                handler.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The flag is raised after the base teardown and before the WebView is destroyed.
        super.onDestroy();
        hideLoading();
        destroyed = true;
        // Passing true clears the disk cache as well as the memory cache before the view is
        // released.
        detailWebView.clearCache(true);
        detailWebView.destroy();
    }

    @Override
    public void onRetry() {
        // Retry opens the login screen.
        startActivity(new Intent(HtmlActivity.this, LoginActivity.class));
    }
}
