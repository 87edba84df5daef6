/*
 * Completes a sign-in with a phone number and a verification code for an authorization passed in
 * from an earlier screen as a Serializable map under the "data" extra, which must carry an
 * "accessToken" and may carry a "headUrl" avatar. The send button asks the presenter for a code.
 * The confirm button validates the inputs and hands the number, the code, the channel, a device id
 * and the whole map to presenter.postLogin. The presenter answers through the LoginView callbacks:
 * onUserId and onCodeSent switch the send button between a waiting state and a clickable state,
 * and onLoginSuccess saves the login data and moves on. The timer field is shared by the text
 * watcher and onDestroy, and both of them cancel and clear it.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.App;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.LoginView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.LoginDataBean;
import com.zensatro.capdplus.presenter.LoginPresenter;
import com.zensatro.capdplus.widget.VerifyCodeTimer;
import com.zensatro.capdplus.widget.MetrialEditText;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.DeviceUtils;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.util.Map;

public class PhoneBindActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {
    @BindView(R.id.civ_phonebind_header)
    ImageView civPhonebindHeader;
    @BindView(R.id.btn_phonebind_send_code)
    Button btnPhonebindSendCode;
    @BindView(R.id.btn_phonebind_confirm)
    Button btnPhonebindConfirm;
    @BindView(R.id.phonebind_phonenum)
    MetrialEditText phonebindPhonenum;
    @BindView(R.id.phonebind_code)
    EditText phonebindCode;
    /**
     * Both hold the last values read from the inputs at click time; the confirm branch overwrites
     * both of them, while the send-code branch overwrites only phoneNum.
     */
    private String phoneNum, code;
    /**
     * Null means no timer is held; it is cancelled, finished and set to null on any phone-number
     * edit and in onDestroy.
     */
    private VerifyCodeTimer timer;
    /**
     * Read from the "data" map in initView; the confirm branch refuses to log in while it is null
     * or empty.
     */
    private String accessToken;
    private String headUrl;

    @Override
    public void showError(Object o) {

    }

    /**
     * Opens the login screen without calling finish() here.
     */
    @Override
    public void onRetry() {
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    public void onLoginStart() {

    }

    /**
     * Saves everything before navigating: the phone number, the relation flag if present, the
     * device id, the server's type value and the access token. A type of 1 opens RegisterActivity
     * without setting the login flag, which RegisterActivity sets only after registration
     * succeeds. Any other type sets the flag and opens MainActivity. In both cases this screen
     * finishes, so back does not return to it.
     */
    @Override
    public void onLoginSuccess(BaseData<LoginDataBean> data, String phoneNum) {
        String loginAccessToken = data.data.getAccessToken();
        int isRegister = data.data.getType();

        SharedPrefsHelper.putString("com.zensatro.capdplus.phonenum", phoneNum);
        Integer isRelation = data.data.getIsRelation();
        // Stored only when the server sent a value, so any earlier stored value is left as it is
        // otherwise.
        if (isRelation != null) {
            SharedPrefsHelper.put("com.zensatro.capdplus.isRelation", isRelation);
        }
        // On Android 10 (API 29) and later, where ordinary apps cannot read the IMEI, App.deviceId
        // is used instead; the same split appears in onViewClicked and RegisterActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SharedPrefsHelper.putString("com.zensatro.capdplus.imei", App.deviceId);
        } else {
            SharedPrefsHelper.putString("com.zensatro.capdplus.imei", DeviceUtils.getImei(this));
        }
        SharedPrefsHelper.put("com.zensatro.capdplus.isRegist", isRegister);
        SharedPrefsHelper.putString("com.zensatro.capdplus.loginAccessToken", loginAccessToken);

        if (isRegister == 1) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else {
            SharedPrefsHelper.put("com.zensatro.capdplus.login", Boolean.TRUE);
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onLoginFailed() {

    }

    /**
     * Puts the send button into its waiting state: not clickable, grey text, and the remaining
     * seconds. l is in milliseconds, so 59500 gives 59500 / 1000 = 59 by integer division and the
     * button shows "59秒后可重发".
     */
    @Override
    public void onUserId(long l) {
        btnPhonebindSendCode.setClickable(false);
        btnPhonebindSendCode.setTextColor(getResources().getColor(R.color.color_99));
        btnPhonebindSendCode.setText(l / 1000 + "秒后可重发");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_bind;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras and the map are dereferenced here and in the lines below, so the screen must
        // be started with a Map under "data".
        Map map = (Map) getIntent().getExtras().getSerializable("data");
        phonebindPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, each keystroke included, cancels the held timer, calls its
                // onFinish and clears the field; the next change then finds null and does nothing.
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                    timer = null;
                }
            }
        });
        // A missing key gives null, and toString() is called only after the null check.
        accessToken = map.get("accessToken") != null ? map.get("accessToken").toString() : null;
        headUrl = map.get("headUrl") != null ? map.get("headUrl").toString() : null;
        // The avatar is loaded with a circle crop only for a non-empty URL; otherwise the image
        // view keeps whatever the layout gives it.
        if (headUrl != null && !"".equals(headUrl)) {
            RequestBuilder<Drawable> load =
                    Glide.with(this).load(headUrl);
            load.apply(RequestOptions.bitmapTransform(new CircleCrop()));
            load.into(civPhonebindHeader);
        }

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Reverses onUserId: the button becomes clickable again, turns primary blue and gets its
     * default label back.
     */
    @Override
    public void onCodeSent() {
        btnPhonebindSendCode.setClickable(true);
        btnPhonebindSendCode.setTextColor(getResources().getColor(R.color.primary_blue));
        btnPhonebindSendCode.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        // The timer is released before super.onDestroy().
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * The confirm branch checks the phone number, then the code, then the token, and stops at the
     * first empty one. Only a failed phone or code check re-enables the confirm button.
     */
    @OnClick(value = {R.id.btn_phonebind_confirm, R.id.btn_phonebind_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_phonebind_confirm:
                phoneNum = phonebindPhonenum.getText().toString();
                code = phonebindCode.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.show("请输入手机号码！");
                    btnPhonebindConfirm.setClickable(true);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("验证码为空！");
                    btnPhonebindConfirm.setClickable(true);
                    return;
                }
                if (TextUtils.isEmpty(accessToken)) {
                    ToastUtil.show("授权失败，请重新授权");
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The map is read from the intent again instead of reusing the local from
                    // initView, so postLogin receives the full authorization data and not just the
                    // token.
                    presenter.postLogin(phoneNum, code, App.getChannel(), App.deviceId, (Map) getIntent().getExtras().getSerializable("data"));
                } else {
                    presenter.postLogin(phoneNum, code, App.getChannel(), DeviceUtils.getImei(this), (Map) getIntent().getExtras().getSerializable("data"));
                }
                break;
            case R.id.btn_phonebind_send_code:
                phoneNum = phonebindPhonenum.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                // Only emptiness is checked; the number's format is not checked here.
                presenter.sendCaptcha(phoneNum);
                break;
        }
    }
}
