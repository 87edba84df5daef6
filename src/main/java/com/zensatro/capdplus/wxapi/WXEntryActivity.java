/*
 * Receives WeChat Open SDK callbacks: onCreate hands the launching intent to App.wxApi, which
 * calls back onReq or onResp on this activity. On a successful authorization, onResp sends the
 * returned code with app version, device and push details to refreshAccessToken. The reply decides
 * whether to open PhoneBindActivity with the reply map, or to store login state in
 * SharedPrefsHelper and call loadPatientDetail. loadPatientDetail fetches the patient record,
 * opens MainActivity and asks ActivityManager2 to finish LoginActivity. Non-zero statuses go to
 * the static failureCallback.
 */
package com.zensatro.capdplus.wxapi;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.zensatro.capdplus.App;
import com.zensatro.capdplus.api.LoginApi;
import com.zensatro.capdplus.api.RegisterApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.MainActivity;
import com.zensatro.capdplus.view.activity.PhoneBindActivity;
import com.calmeto.common.ActivityManager2;
import com.calmeto.network.IoMainTransformer;
import com.calmeto.network.RetrofitClient;
import com.calmeto.subscriber.ResponseSubscriber;
import com.calmeto.utils.DeviceUtils;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private LoginApi loginApi;

    private RegisterApi patientApi;

    /**
     * Static, so a callback set through setFailureCallback on any instance is seen by the instance
     * WeChat launches. It stays set until the next call replaces it.
     */
    private static FailureCallback failureCallback;


    /**
     * Takes no arguments, so the listener cannot tell which non-zero status caused the call.
     */
    public interface FailureCallback {
        void onFailure();
    }

    /**
     * Both Retrofit services are created here rather than in onCreate, so they exist before
     * handleIntent can trigger onResp.
     */
    public WXEntryActivity() {
        loginApi = RetrofitClient.getInstance().create(LoginApi.class);
        patientApi = RetrofitClient.getInstance().create(RegisterApi.class);
    }

    /**
     * Stores the patient record and its user code, then opens MainActivity and finishes. The
     * activity stays open until this request succeeds, and nothing here closes it on error.
     */
    public void loadPatientDetail(String userId) {
        patientApi.getRegisterDetail(userId, null)
                .compose(new IoMainTransformer<>())
                .subscribe(new ResponseSubscriber<BaseData<PatientDetailBean>>() {
                    @Override
                    public void success(BaseData<PatientDetailBean> response) {
                        // Requires response.data to be non-null, since getUserCode is called on it
                        // directly.
                        PatientDetailBean patientDetailBean = response.data;
                        SharedPrefsHelper.saveObject(patientDetailBean);
                        SharedPrefsHelper.putString("com.zensatro.capdplus.userCode", patientDetailBean.getUserCode());
                        Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Passing 0 and 0 right after startActivity turns off the switch
                        // animation; the same pattern is used on the phone-binding path.
                        overridePendingTransition(0, 0);
                        // LoginActivity is finished before this activity, so going back from
                        // MainActivity does not land on the login screen.
                        ActivityManager2.getInstance().finishActivity(LoginActivity.class);
                        finish();
                    }
                });
    }


    /**
     * An instance method that writes the static field, so the last caller on any instance wins.
     */
    public void setFailureCallback(FailureCallback callback) {
        failureCallback = callback;
    }

    /**
     * Requests sent from WeChat to the app are only logged and never acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("test", "onReq:" + baseReq);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No layout is set, so the activity shows no content of its own while the callbacks run.
        super.onCreate(savedInstanceState);
        try {
            // handleIntent's result is only logged. If it throws, the exception is logged and the
            // activity stays open with no callback called.
            Log.e("test", "ffff:" + App.wxApi.handleIntent(getIntent(), this));
        } catch(Exception e) {
            e.printStackTrace();
            Log.e("test", "ee:" + e.getMessage());
        }
    }

    /**
     * A token exchange starts only when errCode is 0 and the type is 1 (SendAuth). Statuses -4 and -2 report
     * failure and leave the activity open, while any other status reports failure and finishes.
     * Every non-zero status expects failureCallback to be set.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("test", String.valueOf(baseResp.errStr));
        Log.e("test", "错误码 : " + baseResp.errCode);
        // Only the errCode picks the branch. errStr and errCode are logged first and have no
        // effect on the flow.
        switch (baseResp.errCode) {
            case 0:
                if (baseResp.getType() == 1) {
                    // The cast depends on the type check above. A status-0 response of any other
                    // type goes straight to break and leaves the activity open.
                    String code = ((SendAuth.Resp) baseResp).code;
                    Log.e("test", "code = " + code);

                    // These keys become the request body for refreshAccessToken, so renaming one
                    // changes what the server receives.
                    Map<String, Object> info = new HashMap<>();
                    info.put("code", code);

                    String pkName = App.getInstance().getPackageName();
                    PackageInfo info2;
                    try {
                        // On success versionCode is sent as an int and also stored. On failure
                        // both version fields are sent as the string "-1" and nothing is stored.
                        info2 = App.getInstance().getPackageManager().getPackageInfo(pkName, 0);
                        info.put("versionCode", info2.versionCode);
                        info.put("versionName", info2.versionName);
                        SharedPrefsHelper.putValue("com.zensatro.capdplus.versionCode", info2.versionCode);
                    } catch (Exception ex) {
                        info.put("versionCode", "-1");
                        info.put("versionName", "-1");
                    }

                    info.put("registerPlace", SharedPrefsHelper.getString("com.zensatro.capdplus.locationStr"));
                    info.put("pushToken", App.getChannel());
                    info.put("vendor", Build.MANUFACTURER);
                    info.put("sysOS", Build.VERSION.RELEASE);
                    info.put("phoneModel", Build.MODEL);
                    // From Android Q on, the id comes from App.deviceId; earlier versions read it
                    // through DeviceUtils.getImei. The same split is used when it is stored after
                    // login.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        info.put("imeiNumber", App.deviceId);
                    } else {
                        info.put("imeiNumber", DeviceUtils.getImei(this));
                    }
                    // Nothing here finishes the activity if the request fails. operationError only
                    // shows a toast and defers to the base handler.
                    loginApi.refreshAccessToken(info)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new ResponseSubscriber<BaseData<Map<String, Object>>>() {
                                @Override
                                public boolean operationError(BaseData response, int code, String error) {
                                    // The toast says WeChat authorization failed and asks the user
                                    // to try again later. The base class's return value is passed
                                    // through unchanged.
                                    ToastUtil.show("微信授权失败，请稍后再试");
                                    return super.operationError(response, code, error);
                                }

                                @Override
                                public void success(BaseData<Map<String, Object>> response) {
                                    // Each get(...).toString() throws if its key is missing, so
                                    // accessToken, expiresIn, type, and on the login path
                                    // userCode, loginAccessToken and userId must all be present.
                                    Map<String, Object> result = response.data;
                                    // Values are not used, but both must be present and well-formed
                                    result.get("accessToken").toString();
                                    Long.parseLong(result.get("expiresIn").toString());
                                    String isRelation = null;
                                    // isRelation is optional. If it is missing or empty, 0 is
                                    // stored; otherwise it must be a plain integer string, for
                                    // example "2" stores 2, while "2.0" makes parseInt throw.
                                    if (result.containsKey("isRelation")) {
                                        isRelation = result.get("isRelation").toString();
                                    }

                                    // Going through toString and parseDouble accepts both "1" and
                                    // "1.0". For example, a Double 1.0 in the map prints as "1.0"
                                    // and parses to 1.0, so it matches the check below.
                                    double type = Double.parseDouble(result.get("type").toString());
                                    SharedPrefsHelper.putValue("com.zensatro.capdplus.isRegist", type);
                                    SharedPrefsHelper.putValue("com.zensatro.capdplus.isRelation", TextUtils.isEmpty(isRelation) ? 0 : Integer.parseInt(isRelation));
                                    // Only a type of exactly 1.0 leads to phone binding. Any other
                                    // value, such as 0.0 or 2.0, takes the login branch. The
                                    // Serializable cast needs the runtime map to be serializable,
                                    // as HashMap is.
                                    if (type == 1.0) {
                                        Intent intent = new Intent(WXEntryActivity.this, PhoneBindActivity.class);
                                        intent.putExtra("data", (Serializable) result);
                                        startActivity(intent);
                                        overridePendingTransition(0, 0);
                                        finish();

                                    } else {
                                        // Login state is written before MainActivity starts.
                                        // loadPatientDetail opens it once the patient record is
                                        // stored, and overwrites userCode from that record.
                                        String userCode = result.get("userCode").toString();
                                        SharedPrefsHelper.putString("com.zensatro.capdplus.loginAccessToken", result.get("loginAccessToken").toString());
                                        SharedPrefsHelper.putValue("com.zensatro.capdplus.login", true);
                                        SharedPrefsHelper.putString("com.zensatro.capdplus.userCode", userCode);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            SharedPrefsHelper.putString("com.zensatro.capdplus.imei", App.deviceId);
                                        } else {
                                            SharedPrefsHelper.putString("com.zensatro.capdplus.imei", DeviceUtils.getImei(WXEntryActivity.this));
                                        }
                                        // userId is passed as a string; the activity stays open
                                        // until that request succeeds.
                                        loadPatientDetail(result.get("userId").toString());
                                    }
                                }
                            });
                }
                // With status 0 the activity is finished only by the phone-binding path or by
                // loadPatientDetail's success.
                break;
            case -4:
            // These two statuses report failure but leave this activity open.
            case -2:
                failureCallback.onFailure();
                break;
            default:
                // Any other non-zero status reports failure and then closes the activity. The
                // callback runs first, so it still sees the activity alive.
                failureCallback.onFailure();
                finish();
                break;
        }
    }
}
