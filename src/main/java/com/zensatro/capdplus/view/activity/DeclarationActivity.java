/*
 * Shows HTML text from ConfigPresenter in a WebView and can also offer a button that leads to
 * LogoutActivity. The button's visibility is decided once in initView. Every onResume asks the
 * presenter for the config again, and the answer arrives in onConfigLoaded, which loads the HTML
 * and keeps link navigation inside the WebView.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.ConfigView;
import com.zensatro.capdplus.presenter.ConfigPresenter;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.SharedPrefsHelper;

public class DeclarationActivity extends BaseActivity<ConfigView, ConfigPresenter> implements ConfigView {


    @BindView(R.id.btn_cancel_account)
    Button btnCancelAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declaration;
    }

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initView(Bundle savedInstanceState) {

          // Calling equals on the literals means a missing "activity" extra or a missing stored
          // flag gives false instead of throwing. For example, extra "aboutCapd" with flag "0"
          // shows the button, while the same extra with flag "1" hides it.
          if("aboutCapd".equals(getIntent().getStringExtra("activity")) && !"1".equals(SharedPrefsHelper.getString("com.zensatro.capdplus.isRelation"))) {
              btnCancelAccount.setVisibility(View.VISIBLE);
          }else {
              btnCancelAccount.setVisibility(View.GONE);
          }
        // The listener is attached in both cases, but a GONE button cannot be tapped.
        btnCancelAccount.setOnClickListener(this::goToLogout);

    }

    private void goToLogout(View view) {
        // Opens LogoutActivity with extra "tag" = 1 and leaves this activity on the back stack.
        startActivity(new Intent(DeclarationActivity.this, LogoutActivity.class).putExtra("tag",1));
    }

    @Override
    protected ConfigPresenter createPresenter() {
        return new ConfigPresenter();
    }

    @Override
    public void onConfigLoaded(Object o) {

        // The payload's toString() is treated as the page markup, so o must not be null.
        webView.loadData(o.toString(), "text/html; charset=UTF-8", null);
        // Returning true after loadUrl keeps tapped links inside this WebView rather than handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the page is fetched again whenever the user returns here.
        presenter.loadConfig();
    }

    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }
}
