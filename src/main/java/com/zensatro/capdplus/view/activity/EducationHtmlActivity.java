/*
 * Shows an education article or a questionnaire page in a WebView, loaded from the webUrl host
 * plus the relative "url" extra. initView reads the intent extras and calls the presenter with
 * submitPaper for a questionnaire or favoriteArticle otherwise. It then sets the session cookie
 * and text size, installs the JavaScript dialog handlers and loads the page with a userCode
 * header. For questionnaires, the right bar button swaps the page for its result page, whose path
 * is derived from the page path. onDestroy sets the destroyed flag, which stops later page-start
 * callbacks from showing the loading indicator.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.ConfirmCallback;
import com.zensatro.capdplus.constants.RxBusPushEvent;
import com.zensatro.capdplus.presenter.ArticlePresenter;
import com.zensatro.capdplus.widget.DialogUtils;
import com.zensatro.capdplus.widget.NavBar;
import com.boredream.bdvideoplayer.utils.NetUtils;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseView;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;
import com.calmeto.utils.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

public class EducationHtmlActivity extends BaseActivity<BaseView, ArticlePresenter> implements BaseView {


    @BindView(R.id.detailWebView)
    WebView detailWebView;
    @BindView(R.id.navBar)
    NavBar navBar;
    /**
     * These are filled from the intent extras in initView. getStringExtra returns null for a
     * missing key, so they can be null afterwards despite the empty defaults.
     */
    private String title = "";
    private String artId = "";
    private String url = "";
    private String paperId = "";
    /**
     * Result page path, derived from url by replacing paperHtml with paperResult; it stays empty
     * when url is null.
     */
    private String resultUrl = "";
    private Intent intent;
    /**
     * Set in onDestroy and checked in onPageStarted, so a late callback does not show the loading
     * indicator on a closed screen.
     */
    private boolean destroyed;
    private android.webkit.CookieManager cookieManager;
    /** The web content host; the system property "capd.webUrl" points it at another server, e.g. the stand-in in stubs/. */
    private final String webUrl = System.getProperty("capd.webUrl", "https://portal.example:8443/capd_app_web_aws/");

    /**
     * Sets the bar title from the title extra and installs a client whose shouldOverrideUrlLoading
     * returns false, so every link loads inside this WebView.
     */
    private void initViews() {
        String naviTitle = getIntent().getStringExtra("title");
        navBar.setTitle(naviTitle);
        detailWebView = findViewById(R.id.detailWebView);

        detailWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // let the WebView load every URL itself
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education_html;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = getIntent();
        if(intent!=null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            artId = intent.getStringExtra("artid");
            paperId = intent.getStringExtra("paperId");

        }
        // For example, a url of a/paperHtml?id=7 gives a resultUrl of a/paperResult?id=7; every
        // occurrence of paperHtml is replaced.
        if(url!=null){
            resultUrl = url.replace("paperHtml","paperResult");
        }
        navBar.setTitle(title);
        // Only a title of exactly 问卷调查 adds the result button and submits the paper id. Every
        // other title, including null, takes the article branch.
        if ("问卷调查".equals(title)) {
            navBar.setRightTv("查看结果");
            presenter.submitPaper(paperId);
        } else {
            presenter.favoriteArticle(artId);
        }
        cookieManager = android.webkit.CookieManager.getInstance();
        // The session cookie is stored under the same full address that loadUrl uses below, with a
        // semicolon appended to the stored value.
        cookieManager.setCookie(
                webUrl+url,
                SharedPrefsHelper.getString("com.zensatro.capdplus.sessionCookie")+";");
        detailWebView.getSettings().setJavaScriptEnabled(true);
        String currentFontSize = SharedPrefsHelper.getString("com.zensatro.capdplus.fonts");
        // A missing font setting or the small setting gives SMALLER text; any other stored value
        // gives NORMAL.
        if(currentFontSize != null && !getString(R.string.font_small).equals(currentFontSize)){
            detailWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        } else{
            detailWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        }

        detailWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from Lollipop on. From that level upward, a secure page
        // is not allowed to load plain http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detailWebView.getSettings().setMixedContentMode( WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        detailWebView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        // A page alert with the text undefined closes this screen without showing
                        // a dialog. Returning true tells the WebView that the alert is handled
                        // here.
                        if("undefined".equals(message)){
                            EducationHtmlActivity.this.finish();
                            return true;
                        }
                        // The script's alert call stays blocked until result.confirm runs from the
                        // dialog button.
                        DialogUtils.showTitleContentDialog(EducationHtmlActivity.this,"",message,"确定", new ConfirmCallback() {
                            @Override
                            public void onClick() {
                                result.confirm();
                            }
                        });

                        return true;
                    }
                    @Override
                    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                        // The page's own confirm message is not shown; the dialog always asks
                        // about submitting. Cancel returns false to the script. Confirm returns
                        // true and then posts an RxBusPushEvent with code 1009.1 on the default
                        // bus.
                        DialogUtils.showConfirmDialog(EducationHtmlActivity.this,"是否确认提交？","提交后将不能再次编辑","取消","确定",
                                new ConfirmCallback() {
                                    @Override
                                    public void onClick() {
                                        result.cancel();
                                    }
                                },
                                new ConfirmCallback() {
                                    @Override
                                    public void onClick() {
                                        result.confirm();
                                        RxBusPushEvent event = new RxBusPushEvent("1009.1", "", "");
                                        RxBus.getDefault().post(event);
                                    }
                                });

                        return true;
                    }
                }
        );
        // The userCode header goes only with this first request; rightTvClick loads the result
        // page without it.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("userCode", SharedPrefsHelper.getString("com.zensatro.capdplus.userCode"));
        detailWebView.loadUrl(webUrl+url, extraHeaders);
        // This client drives the loading indicator: it is shown when a page starts and hidden when
        // the page finishes or fails.
        detailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(!destroyed)
                showLoading();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideLoading();
                ToastUtil.show("加载失败，请稍后重试！");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
    }

    @Override
    protected ArticlePresenter createPresenter() {
        return new ArticlePresenter();
    }



    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Clears the WebView cache and destroys the view after the base teardown; the WebView must
        // not be used after destroy.
        super.onDestroy();
        hideLoading();
        destroyed = true;
        detailWebView.clearCache(true);
        detailWebView.destroy();
    }

    @OnClick(R.id.rightTv)
    public void rightTvClick(View v){
        navBar.setRightTv("查看结果");
        navBar.hideRightButton();
        if(!NetUtils.isNetworkAvailable(this)){
            ToastUtil.show("当前网络不可用");
        } else{
            detailWebView.loadUrl(webUrl+resultUrl);
        }
    }
}
