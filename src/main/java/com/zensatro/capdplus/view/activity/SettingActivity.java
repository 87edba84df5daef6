/*
 * Shows settings for push notifications, message tone, font size and logout. initView restores the
 * notification switch from preferences and then routes every toggle through setMessageSwitch. That
 * method saves the choice and registers or unregisters push through MiPush on Xiaomi devices or
 * Umeng elsewhere. onResume refreshes the font and tone labels each time the screen returns, so
 * choices made in AppFontSetActivity or MessageToneActivity show up. settingClick handles the
 * three rows, and logout clears stored data and cached crop files before moving to login.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.AppUtils;
import com.zensatro.capdplus.callback.FileUtils;
import com.zensatro.capdplus.callback.LogUtils;
import com.zensatro.capdplus.presenter.SessionPresenter;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseView;
import com.calmeto.common.ActivityManager2;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;
import com.suke.widget.SwitchButton;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;

/**
 * 用于设置中心
 */
public class SettingActivity extends BaseActivity<BaseView, SessionPresenter> implements BaseView {
    @BindView(R.id.messageBeepText)
    TextView messageBeepTv;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.app_font_tv)
    TextView appFontTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SessionPresenter createPresenter() {
        return new SessionPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing value counts as on, so a fresh install shows notifications enabled.
        final Boolean message_switch = SharedPrefsHelper.get("com.zensatro.capdplus.message_switch", Boolean.class);
        if (message_switch == null) {
            switchButton.setChecked(true);
        } else {
            if (message_switch) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
        }
        // The listener is attached after setChecked, so restoring the saved state does not re-run
        // push registration.
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            setMessageSwitch(view, isChecked);
        });
    }

    // 用于更改message的开关
    private void setMessageSwitch(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            SharedPrefsHelper.put("com.zensatro.capdplus.message_switch", true);
            // The manufacturer match ignores case: Xiaomi devices use MiPush, and every other
            // device uses Umeng's PushAgent.
            if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                MiPushClient.registerPush(this.getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            } else {
                // The callbacks only log the outcome; the preference is already written whatever
                // the result.
                PushAgent.getInstance(this.getApplicationContext()).enable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.print("SettingActivity", "success-------->");
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        LogUtils.print("SettingActivity", "Failure-------->" + "s=" + s + ",s1=" + s1);
                    }
                });
            }
        } else {
            // Turning off saves false first, then unregisters from the same channel chosen by the
            // manufacturer check.
            SharedPrefsHelper.put("com.zensatro.capdplus.message_switch", false);
            if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                MiPushClient.unregisterPush(this.getApplicationContext());
            } else {
                PushAgent.getInstance(this.getApplicationContext()).disable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.print("SettingActivity", "success-------->");
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        LogUtils.print("SettingActivity", "Failure-------->" + "s=" + s + ",s1=" + s1);
                    }
                });
            }
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //切换字体大小文字更改
        String fonts = SharedPrefsHelper.getString("com.zensatro.capdplus.fonts");
        // Any stored value other than the normal-size string shows the large label, and a null
        // value shows normal.
        if (fonts != null && !getString(R.string.app_font_normal).equals(fonts)) {
            String string = getString(R.string.app_font_large);
            appFontTv.setText(string);
        } else {
            String string = getString(R.string.app_font_normal);
            appFontTv.setText(string);
        }

        //日程消息提示音显示
        if (TextUtils.isEmpty(SharedPrefsHelper.getString("com.zensatro.capdplus.message_ring_name"))){
            messageBeepTv.setText("无");
        }else {
            messageBeepTv.setText(SharedPrefsHelper.getString("com.zensatro.capdplus.message_ring_name"));
        }
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @OnClick({R.id.appFontClick, R.id.messageBeepClick, R.id.logout})
    public void settingClick(View view) {
        switch (view.getId()) {
            case R.id.messageBeepClick:
                //判断通知是否开启
                if (switchButton.isChecked()) {
                    startActivity(MessageToneActivity.newIntent(this));
                } else {
                    // With notifications off the tone picker is not opened; only a toast is shown.
                    ToastUtil.showToastRes(R.string.message_no_buzz);
                }
                break;
            case R.id.appFontClick:
                startActivity(AppFontSetActivity.getStartIntent(this));
                break;
            // presenter.logout() is called before SharedPrefsHelper.clear(), so the call starts
            // while the stored values still exist.
            case R.id.logout:
                //注销账户
                presenter.logout();
                //删除缓存数据
                SharedPrefsHelper.clear();
                //删除裁剪照片
                FileUtils.deleteDirectory(this.getExternalCacheDir() + File.separator + "files/" + File.separator + "crop" + File.separator);
                // Once local data is gone, login opens, this screen closes, AppUtils.reset runs
                // with 0, 0 and MainActivity is finished through ActivityManager2.
                this.startActivity(LoginActivity.createIntent(this));
                this.closeView();
                AppUtils.reset(this, 0, 0);
                ActivityManager2.getInstance().finishActivity(MainActivity.class);
                break;
        }
    }
}
