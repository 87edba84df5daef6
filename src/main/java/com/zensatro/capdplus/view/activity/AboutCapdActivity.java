/*
 * Shows the installed version name and handles three taps: check for an update, open
 * DeclarationActivity, or open LogoutActivity. The check goes through AppVersionPresenter, and its
 * result comes back in showAppVersion. A higher server version code hands the bean to the
 * AppUpdater singleton. Otherwise the check button is replaced by a latest-version label.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.AppUpdater;
import com.zensatro.capdplus.callback.AppVersionUtils;
import com.zensatro.capdplus.model.entity.AppVersionBean;
import com.zensatro.capdplus.contract.AboutCapdView;
import com.zensatro.capdplus.presenter.AppVersionPresenter;
import com.zensatro.capdplus.widget.textview.HanSansCNRegularTextView;
import com.calmeto.base.BaseActivity;

public class AboutCapdActivity extends BaseActivity<AboutCapdView, AppVersionPresenter> implements AboutCapdView {

    @BindView(R.id.tv_app_version)
    HanSansCNRegularTextView tvAppVersion;
    @BindView(R.id.btn_check_version)
    TextView btnCheckVersion;
    @BindView(R.id.tv_version_latest)
    TextView tvVersionLatest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_capd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvAppVersion.setText("v " + AppVersionUtils.getVersionName(this));
    }

    @Override
    protected AppVersionPresenter createPresenter() {
        return new AppVersionPresenter();
    }

    @OnClick({R.id.btn_check_version,R.id.textView17, R.id.tv_setting_logout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_check_version:
                // The answer arrives later in showAppVersion, not as a return value.
                presenter.checkAppVersion();
                break;
            case R.id.tv_setting_logout:
                intent = new Intent(this, LogoutActivity.class);
                // LogoutActivity reads the int extra "tag"; this screen always passes 2.
                intent.putExtra("tag", 2);
                startActivity(intent);
                break;
            case R.id.textView17:
                intent = new Intent(this, DeclarationActivity.class);
                // DeclarationActivity receives "aboutCapd" under the "activity" extra, which names
                // this caller.
                intent.putExtra("activity", "aboutCapd");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRetry() {
        // A retry request sends the user to the login screen.
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    public void showAppVersion(AppVersionBean appVersionBean) {
        // A null bean or a null version code counts as "no update". Example: a server code of 12
        // against an installed 11 starts the updater, while 11 against 11 shows the latest label.
        if (appVersionBean != null && appVersionBean.getVersionCode() != null && appVersionBean.getVersionCode() > AppVersionUtils.getVersionCode()) {
            // The context and the bean are set on the shared instance before checkUpdate runs,
            // because checkUpdate works from what the instance holds.
            AppUpdater.getInstance().setContext(this);
            AppUpdater.getInstance().setVersionBean(appVersionBean);
            AppUpdater.getInstance().checkUpdate(true);
        } else {
            // Once the app is known to be current, the check button is hidden, so a second check
            // is not offered on this screen.
            tvVersionLatest.setVisibility(View.VISIBLE);
            btnCheckVersion.setVisibility(View.GONE);
        }
    }
}
