package com.zensatro.capdplus;

import static org.junit.Assert.assertEquals;

import com.calmeto.network.RetrofitClient;
import com.calmeto.utils.SharedPrefsHelper;
import com.zensatro.capdplus.api.LoginApi;
import com.zensatro.capdplus.api.RegisterApi;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.LoginDataBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * Starts the stand-in backend (stubs/server) once per test class loader and points the app at it through the
 * "capd.baseUrl" setting that App.onCreate reads (the web page and image hosts through "capd.webUrl" and
 * "capd.fileUrl"). Also signs a patient in, and waits for the app's requests.
 */
public final class TestBackend {
    private static int port;

    private TestBackend() {
    }

    public static synchronized void start() throws Exception {
        if (port == 0) {
            port = StubServer.start(0);
        }
        System.setProperty("capd.baseUrl", "http://127.0.0.1:" + port + "/");
        System.setProperty("capd.webUrl", "http://127.0.0.1:" + port + "/");
        System.setProperty("capd.fileUrl", "http://127.0.0.1:" + port + "/");
    }

    public static <T> T api(Class<T> type) {
        return RetrofitClient.getInstance().create(type);
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static BaseData<LoginDataBean> check(String phone) {
        Map<String, String> captcha = new HashMap<>();
        captcha.put("phone", phone);
        api(LoginApi.class).sendCaptcha(captcha).blockingFirst();
        return api(LoginApi.class).checkLogin(map("phone", phone, "captcha", StubServer.smsCode(phone))).blockingFirst();
    }

    /**
     * Signs a registered patient in and stores what LoginActivity and LoginPresenter store after a login; a new
     * phone is registered first.
     */
    public static PatientDetailBean signIn(String phone) {
        BaseData<LoginDataBean> login = check(phone);
        if (login.data.getType() == 1) {
            SharedPrefsHelper.putString("com.zensatro.capdplus.loginAccessToken", login.data.getAccessToken());
            assertEquals(1, api(RegisterApi.class).register(map("userName", "王芳", "userSex", 2, "userRole", 1)).blockingFirst().code);
            login = check(phone);
        }
        SharedPrefsHelper.putString("com.zensatro.capdplus.loginAccessToken", login.data.getAccessToken());
        SharedPrefsHelper.putString("com.zensatro.capdplus.phonenum", phone);
        SharedPrefsHelper.put("com.zensatro.capdplus.isRegist", login.data.getType());
        SharedPrefsHelper.put("com.zensatro.capdplus.login", true);
        PatientDetailBean detail = api(RegisterApi.class).getRegisterDetail(login.data.getUserId(), phone).blockingFirst().data;
        SharedPrefsHelper.putObject(detail);
        SharedPrefsHelper.putString("com.zensatro.capdplus.userCode", detail.getUserCode());
        return detail;
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads), 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
