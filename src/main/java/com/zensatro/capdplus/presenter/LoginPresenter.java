/*
 * Handles phone-number login. sendCaptcha starts a countdown and requests an SMS code, and
 * postLogin packs phone, code, device and app-version details, plus any OAuth token fields, into
 * one login request. A login that returns a user id chains into fetchPatientDetail, which caches
 * the patient record in SharedPrefsHelper before telling the view. updatePatientInfo reads that
 * cached record and the stored phone number, so it depends on an earlier login having filled them.
 * Both API proxies are created in onViewAttached.
 */
package com.zensatro.capdplus.presenter;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zensatro.capdplus.App;
import com.zensatro.capdplus.api.LoginApi;
import com.zensatro.capdplus.api.RegisterApi;
import com.zensatro.capdplus.contract.LoginView;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.LoginDataBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.widget.CountDownTimer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zensatro.capdplus.wxapi.WXEntryActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {
    private LoginApi loginApi;
    /**
     * Reassigned on each sendCaptcha call, so the field holds only the most recent timer.
     */
    private CountDownTimer countdownTimer;
    private RegisterApi patientApi;

    @Override
    protected void onViewAttached() {
        this.loginApi = createApi(LoginApi.class);
        this.patientApi = createApi(RegisterApi.class);
    }

    private void startCountdown() {
        // The arguments are 60000 ms and 1000 ms, that is sixty seconds in one-second steps.
        this.countdownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long userId) {
                // The tick value is passed to view.onUserId unchanged; the null check skips
                // forwarding whenever the presenter has no view.
                if (LoginPresenter.this.view != null) {
                    LoginPresenter.this.view.onUserId(userId);
                }
            }

            @Override
            public void onFinish() {
                if (LoginPresenter.this.view != null) {
                    LoginPresenter.this.view.onCodeSent();
                }
            }
        };
    }

    /**
     * The countdown starts before the request is sent and whatever its outcome, and the success
     * handler does nothing.
     */
    public void sendCaptcha(String phoneNumber) {
        startCountdown();
        countdownTimer.start();
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("phone", phoneNumber);
        loginApi.sendCaptcha(requestMap)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                    }
                });
    }

    /**
     * resultMap holds OAuth token fields; the login works without them, since resultMap may be
     * null.
     */
    public void postLogin(final String phoneNumber, final String code, final String pushToken, final String imeiNumber, Map<String, Object> resultMap) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("phone", phoneNumber);
        requestMap.put("imeiNumber", imeiNumber);
        requestMap.put("captcha", code);
        requestMap.put("pushToken", pushToken);
        requestMap.put("vendor", Build.MANUFACTURER);
        // Copies the token fields only when resultMap is non-null and accessToken is not exactly
        // the empty string. A missing accessToken key gives null, which does not equal "", so all
        // seven keys are still copied, each as whatever get returns.
        if (resultMap != null && !"".equals(resultMap.get("accessToken"))) {
            requestMap.put("tokenCreateTime", resultMap.get("tokenCreateTime"));
            requestMap.put("openId", resultMap.get("openId"));
            requestMap.put("scope", resultMap.get("scope"));
            requestMap.put("unionId", resultMap.get("unionId"));
            requestMap.put("refreshToken", resultMap.get("refreshToken"));
            requestMap.put("accessToken", resultMap.get("accessToken"));
            requestMap.put("expiresIn", resultMap.get("expiresIn"));
        }
        String pkName = App.getContext().getPackageName();
        try {
            PackageInfo info = App.getContext().getPackageManager().getPackageInfo(pkName, 0);
            // versionCode goes out as a string, for example 42 becomes "42", and the int is also
            // stored in shared prefs under its own key.
            requestMap.put("versionCode", info.versionCode + "");
            requestMap.put("versionName", info.versionName);
            SharedPrefsHelper.putInt("com.zensatro.capdplus.versionCode", info.versionCode);
        } catch (Exception e) {
            requestMap.put("versionCode", "-1");
            requestMap.put("versionName", "-1");
        }
        requestMap.put("sysOS", Build.VERSION.RELEASE);
        requestMap.put("phoneModel", Build.MODEL);
        requestMap.put("appId", "YOUR_WECHAT_APP_ID");
        // registerSource is the integer 2 and appId a fixed constant; both go with every login.
        requestMap.put("registerSource", 2);
        loginApi.checkLogin(requestMap)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<LoginDataBean>>(view) {
                    @Override
                    public boolean operationError(BaseData<LoginDataBean> data, int errorCode, String errorMsg) {
                        ToastUtil.show(errorMsg);
                        return false;
                    }

                    @Override
                    public void success(BaseData<LoginDataBean> baseData) {
                        LoginDataBean dataBean = baseData.data;
                        // A success response without data only toasts the server message; the view
                        // gets no callback.
                        if (dataBean == null) {
                            ToastUtil.show(baseData.msg());
                            return;
                        }
                        String userId = dataBean.getUserId();
                        // With a user id, onLoginSuccess waits until fetchPatientDetail has cached
                        // the patient record; without one, the view is told at once and the server
                        // message is toasted.
                        if (!TextUtils.isEmpty(userId)) {
                            fetchPatientDetail(baseData, phoneNumber);
                        } else {
                            view.onLoginSuccess(baseData, phoneNumber);
                            ToastUtil.show(baseData.msg());
                        }
                    }
                });
    }


    /**
     * userCode comes from the PatientDetailBean cached by fetchPatientDetail and phoneNum from the
     * stored phone number, so a prior login must have saved both. Success calls view.onLoginStart.
     */
    public void updatePatientInfo(int gender, String name, String birthday) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userCode", SharedPrefsHelper.getObject(PatientDetailBean.class).getUserCode());
        requestMap.put("phoneNum", SharedPrefsHelper.getString("com.zensatro.capdplus.phonenum"));
        requestMap.put("userName", name);
        requestMap.put("birthday", birthday);
        requestMap.put("userSex", gender);
        loginApi.addUser(requestMap)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.onLoginStart();
                    }
                });
    }


    /**
     * Sends a WeChat authorization request with scope snsapi_userinfo and an empty state, then
     * registers a failure callback on a newly constructed WXEntryActivity instance; that callback
     * logs and calls view.onLogout.
     */
    public void loginWithWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "";
        App.wxApi.sendReq(req);
        new WXEntryActivity().setFailureCallback(new WXEntryActivity.FailureCallback() {
            @Override
            public void onFailure() {
                Log.e("test", "fail");
                view.onLogout();
            }
        });
    }

    /**
     * Only the push token is sent, and the response is ignored.
     */
    public void uploadPushToken(String pushToken) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("pushToken", pushToken);
        loginApi.getLoginStatus(requestMap)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {

                    }
                });
    }

    /**
     * Posts an empty map and passes the response's data field to view.showError as is.
     */
    public void loadUserInfo() {
        Map<String, Object> requestMap = new HashMap<>();
        loginApi.getDeclaration(requestMap)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.showError(baseData.data);
                    }
                });
    }

    /**
     * Reads dataBean.data.getUserId() directly, so the response must carry data; postLogin calls
     * this only after that check. This subscriber is built without the view, unlike the others in
     * this class.
     */
    public void fetchPatientDetail(BaseData<LoginDataBean> dataBean, String phoneNumber) {
        patientApi.getRegisterDetail(dataBean.data.getUserId(), phoneNumber)
                .compose(new IoMainTransformer<>())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<BaseData<PatientDetailBean>>() {
                    @Override
                    public void success(BaseData<PatientDetailBean> baseData) {
                        PatientDetailBean detailBean = baseData.data;
                        // The whole bean is cached first, then its user code under a separate key,
                        // and only then is the view notified, so both are in prefs by the time
                        // onLoginSuccess runs.
                        SharedPrefsHelper.putObject(detailBean);
                        SharedPrefsHelper.putString("com.zensatro.capdplus.userCode", detailBean.getUserCode());
                        view.onLoginSuccess(dataBean, phoneNumber);
                    }
                });
    }

    @Override
    public void init() {

    }
}
