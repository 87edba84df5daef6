/*
 * Exercises the app's Retrofit api interfaces against the in-process test backend, which
 * TestBackend.start launches before the class runs. Each call builds its service from
 * RetrofitClient's shared instance and blocks on the first answer, so these tests need no looper.
 * The first test stores a login token in SharedPrefsHelper and expects later calls to succeed. The
 * second stores none and expects StubServer.NOT_LOGGED_IN, so it relies on each Robolectric test
 * starting with fresh preferences.
 */
package com.zensatro.capdplus.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calmeto.network.RetrofitClient;
import com.calmeto.utils.SharedPrefsHelper;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.LoginDataBean;
import com.zensatro.capdplus.model.entity.TodayBean;
import com.zensatro.capdplus.model.entity.WaterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The app's api interfaces, RetrofitClient and interceptors against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StubBackendTest {

    /**
     * Runs once, before any test's application is created, because TestBackend.start sets the
     * system properties that App.onCreate reads for its base URL.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /**
     * Builds a new service proxy on every call. The interface decides the path and the answer
     * type, and the client is the shared one, so it sends whatever token is stored at call time.
     */
    private static <T> T api(Class<T> type) {
        return RetrofitClient.getInstance().create(type);
    }

    /**
     * Takes keys and values in turn, so map("pdDate", "2026-12-16") gives {pdDate=2026-12-16}. An
     * odd count throws ArrayIndexOutOfBoundsException on the last key, a non-String key throws
     * ClassCastException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * The captcha has to be requested first, because checkLogin is answered against the code
     * StubServer.smsCode reports for that phone. Code 1 is the success answer, and it must carry a
     * non-null token.
     */
    private static String login(String phone) {
        Map<String, String> captcha = new HashMap<>();
        captcha.put("phone", phone);
        api(LoginApi.class).sendCaptcha(captcha).blockingFirst();
        BaseData<LoginDataBean> login = api(LoginApi.class)
                .checkLogin(map("phone", phone, "captcha", StubServer.smsCode(phone))).blockingFirst();
        assertEquals(1, login.code);
        String token = login.data.getAccessToken();
        assertNotNull(token);
        return token;
    }

    @Test
    public void tokenFromLoginCarriesARecordIntoItsListAndTheDaySummary() {
        // Stored before any other call, so register and the water calls all go out with this
        // phone's token.
        SharedPrefsHelper.putString("com.zensatro.capdplus.loginAccessToken", login("13800000001"));
        assertEquals(1, api(RegisterApi.class).register(map("userName", "王芳", "userSex", 2)).blockingFirst().code);
        WaterApi water = api(WaterApi.class);
        // Passing msg() as the assertion message shows the backend's reason if the add is refused.
        BaseData added = water.addWater(map("water", "250", "waterTime", "08:30", "flowDay", "2026-12-16")).blockingFirst();
        assertEquals(added.msg(), 1, added.code);
        water.addWater(map("water", "100", "waterTime", "12:00", "flowDay", "2026-12-16")).blockingFirst();

        // Both entries are on the same flowDay. The first one listed is the 08:30 entry of 250.
        List<WaterBean> list = water.getWaterBeanList(map("pdDate", "2026-12-16")).blockingFirst().data;
        assertEquals(2, list.size());
        assertEquals("250", list.get(0).getWater());

        TodayBean today = api(TodayDataApi.class).getCurrentData(map("pdDate", "2026-12-16")).blockingFirst().data;
        assertEquals(2, today.getWaterVolumeNum());
        // The total is 250 + 100 = 350. Going through String.valueOf and parseDouble accepts the
        // total whether it is typed as a number or a string.
        assertEquals(350.0, Double.parseDouble(String.valueOf(today.getWaterVolumeTotal())), 0.0);
    }

    @Test
    public void callWithoutTokenGetsTheNotLoggedInAnswer() {
        // No token was stored in this test, so the shared client sends none.
        BaseData<List<WaterBean>> answer = api(WaterApi.class).getWaterBeanList(map("pdDate", "2026-12-16")).blockingFirst();
        assertEquals(StubServer.NOT_LOGGED_IN, answer.code);
    }
}
