/*
 * Runs the sign-in screen, which offers either a phone number with an SMS code or WeChat, both
 * gated on a privacy-consent checkbox. initView clears all saved preferences, starts a one-shot
 * location fix and hands the push token to the presenter. When the channel is not yet set, it
 * waits for a "push_token" RxBus event before doing so. The presenter reports back through the
 * LoginView callbacks. onLoginSuccess writes session values to SharedPrefsHelper and moves on to
 * registration or the main screen. The location fix is saved as "longitude,latitude" and restarted
 * on every resume.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zensatro.capdplus.App;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.DeclarationDialog;
import com.zensatro.capdplus.contract.LoginView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.LoginDataBean;
import com.zensatro.capdplus.presenter.LoginPresenter;
import com.zensatro.capdplus.widget.CountDownTimer;
import com.zensatro.capdplus.widget.edittext.HanSansCNNormalEditText;
import com.zensatro.capdplus.widget.textview.HanSansCNNormalTextView;
import com.zensatro.capdplus.widget.textview.HanSansCNRegularTextView;
import com.calmeto.base.BaseActivity;
import com.calmeto.common.ActivityManager2;
import com.calmeto.subscriber.RxSubscriber;
import com.calmeto.utils.DeviceUtils;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;
import com.calmeto.utils.rxbus.RxBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView, AMapLocationListener {

    @BindView(R.id.declaration_checkbox)
    CheckBox declarationCheckbox;
    @BindView(R.id.login_submit)
    Button loginSubmit;
    @BindView(R.id.login_phone_num)
    HanSansCNNormalEditText loginPhoneNum;
    @BindView(R.id.login_code)
    HanSansCNNormalEditText loginCode;
    @BindView(R.id.btn_send_code)
    HanSansCNRegularTextView btnSendCode;
    @BindView(R.id.declaration_agree_btn)
    HanSansCNNormalTextView declarationAgreeBtn;
    private String phone, code;
    private CountDownTimer countDownTimer;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private Double latitude;
    private Double longitude;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    private void createCountdownTimer() {
        // A 60-second countdown with one-second ticks; the send-code button stays unclickable
        // until onFinish restores it.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendCode.setClickable(false);
                btnSendCode.setTextColor(LoginActivity.this.getResources().getColor(R.color.font_blue));
                // Integer division floors the remaining time, so 59400 ms shows as 59.
                btnSendCode.setText(millisUntilFinished / 1000L + "秒后可重发");
            }

            @Override
            public void onFinish() {
                btnSendCode.setClickable(true);
                btnSendCode.setTextColor(LoginActivity.this.getResources().getColor(R.color.font_blue));
                btnSendCode.setText("获取验证码");
            }
        };
    }

    public static boolean isValidPhone(String phone) {
        // matches() must cover the whole string, so only an 11-digit string starting with 1
        // passes. For example, "12345678901" passes, while "1234567890" and "123456789012" fail. A
        // null phone would throw from the matcher.
        String REGEX_MOBILE = "^1[\\d]{10}";
        Pattern pattern = Pattern.compile(REGEX_MOBILE);
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    public static void setHintWithSize(EditText editText, String value, int size) {
        SpannableString ss = new SpannableString(value);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);//设置字体大小 true表示单位是sp
        // SPAN_EXCLUSIVE_EXCLUSIVE over 0..length applies the size to the whole hint text.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    private void startLocation() {
        // Any earlier client is destroyed first, so calling this from both initView and onResume
        // leaves only one active client.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        //初始化client
        locationClient = new AMapLocationClient(this);
        // 设置定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否只定位一次
        locationOption.setOnceLocation(true);
        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setHintWithSize(loginPhoneNum, getResources().getString(R.string.login_phone_hint), 16);
        setHintWithSize(loginCode, getResources().getString(R.string.login_code_hint), 16);
        // Clears every stored preference, including a previous login's token and flags, before
        // onLoginSuccess writes new ones.
        SharedPrefsHelper.clear();

        startLocation();
        // An empty channel means the push token is not ready yet, so the upload waits for the
        // tagged event. That subscription is bound to the activity lifecycle.
        if (TextUtils.isEmpty(App.getChannel())) {
            RxBus.getDefault().toTaggedObservable(Object.class, "push_token").compose(bindToLifecycle()).subscribe(new RxSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    presenter.uploadPushToken(App.getChannel());
                }
            });
        } else {
            presenter.uploadPushToken(App.getChannel());
        }

        presenter.loadUserInfo();
    }

    @Override
    protected LoginPresenter createPresenter() {

        return new LoginPresenter();
    }

    @Override
    public void showError(Object strMsg) {
        // The message is shown in the declaration dialog; agreeing there checks the consent box
        // that both login paths require.
        final DeclarationDialog dialog = new DeclarationDialog(this, this, strMsg.toString());
        dialog.show();
        dialog.setCallback(new DeclarationDialog.DeclarationCallback() {
            @Override
            public void onAgree() {
                declarationCheckbox.setChecked(true);
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onRetry() {

    }

    @Override
    public void onLogout() {
        ToastUtil.show("微信登录失败,请重新登录！");
    }
    @Override
    protected void onDestroy() {
        locationClient.onDestroy();
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back exits the app through ActivityManager2. Returning false still leaves every key,
            // back included, to default handling.
            ActivityManager2.getInstance().exitApp();
        }
        return false;
    }

    //定位结果回调
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 means success, and only then are the coordinates kept and stored
            // with longitude first. Failures are only logged and leave the previous values in
            // place.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                int locationType = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
                float bearing = aMapLocation.getAccuracy();//获取精度信息
                SharedPrefsHelper.putString("com.zensatro.capdplus.locationStr", longitude + "," + latitude);
                String location = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude() + "," + aMapLocation.getAccuracy();
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startLocation();
    }

    @OnClick({R.id.login_submit, R.id.btn_send_code, R.id.declaration_agree_btn, R.id.privacy_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_submit:
                // A fast double tap is dropped before any field is read.
                if (DeviceUtils.isFastDoubleClick()) {
                    return;
                }
                // Checks run in a fixed order and stop at the first failure: consent, phone
                // present, phone length, phone pattern, code present, code length. The phone is
                // not trimmed here, unlike in the send-code branch.
                phone = loginPhoneNum.getText().toString();
                code = loginCode.getText().toString();
                if (!declarationCheckbox.isChecked()) {
                    ToastUtil.show("请先阅读并同意隐私政策声明");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号码！");
                    return;
                }
                // A phone shorter than 11 characters gets the length message. Longer strings fall
                // through to the pattern check and get the format message.
                if (phone.length() < 11) {
                    ToastUtil.show("请输入11位手机号！");
                    return;
                }
                if (!isValidPhone(phone)) {
                    ToastUtil.show("请输入正确的手机号码！");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码！");
                    return;
                }
                // Any code that is not exactly six characters gets the combined phone-or-code
                // message without a server call.
                if (code.length() != 6) {
                    ToastUtil.show("手机号或验证码错误");
                    return;
                }
                // From Android 10 (Q) on, the device id comes from App.deviceId; below that, it
                // comes from DeviceUtils. onLoginSuccess makes the same choice again when it saves
                // the id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    presenter.postLogin(phone, code, App.getChannel(), App.deviceId, null);
                } else {
                    presenter.postLogin(phone, code, App.getChannel(), DeviceUtils.getDeviceId(this), null);
                }
                break;
            case R.id.btn_send_code:
                phone = loginPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号码！");
                    return;
                }
                if (phone.length() < 11) {
                    ToastUtil.show("请输入11位手机号！");
                    return;
                }
                if (!isValidPhone(phone)) {
                    ToastUtil.show("请输入正确的手机号码！");
                    return;
                }
                // The countdown starts before the captcha request is sent, so the button is locked
                // for 60 seconds whatever the request's outcome.
                createCountdownTimer();
                countDownTimer.start();
                presenter.sendCaptcha(phone);
                break;
            case R.id.declaration_agree_btn:
                startActivity(new Intent(this, DeclarationActivity.class));
                break;

            case R.id.privacy_rl:
                // WeChat sign-in needs the same consent as phone sign-in. It then checks that the
                // WeChat app is installed before asking the presenter.
                if (!declarationCheckbox.isChecked()) {
                    ToastUtil.show("请先阅读并同意隐私政策声明");
                    return;
                }
                if (!App.wxApi.isWXAppInstalled()) {
                    ToastUtil.show("您还未安装微信客户端");
                } else {
                    presenter.loginWithWeChat();
                }
                break;
        }
    }


    @Override
    public void onLoginSuccess(BaseData<LoginDataBean> dataBean, String phone) {
        int type = dataBean.data.getType();//1 表示未注册
        Integer isRelation = dataBean.data.getIsRelation();
        // isRelation and the access token are stored only when present, so a null leaves any value
        // already saved.
        if (isRelation != null) {
            SharedPrefsHelper.put("com.zensatro.capdplus.isRelation", isRelation);
        }
        if (dataBean.data.getAccessToken() != null) {
            SharedPrefsHelper.putString("com.zensatro.capdplus.loginAccessToken", dataBean.data.getAccessToken());
        }
        SharedPrefsHelper.putString("com.zensatro.capdplus.phonenum", phone);
        SharedPrefsHelper.put("com.zensatro.capdplus.isRegist", type);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SharedPrefsHelper.putString("com.zensatro.capdplus.imei", App.deviceId);
        } else {
            SharedPrefsHelper.putString("com.zensatro.capdplus.imei", DeviceUtils.getDeviceId(this));
        }
        // Type 1 goes to registration without setting the login flag. Any other type sets the flag
        // and opens the main screen. In both cases finish() then removes this screen from the back
        // stack.
        if (type == 1) {
            Intent intent = new Intent(this, RegisterActivity.class);
            startActivity(intent);
        } else {
            SharedPrefsHelper.put("com.zensatro.capdplus.login", true);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onUserId(long id) {

    }

    @Override
    public void onLoginStart() {

    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onCodeSent() {

    }

}
