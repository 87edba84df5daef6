/*
 * Drives the sign-in screens under Robolectric against a backend started once for the whole class.
 * Each test builds a LoginActivity, PhoneBindActivity or WXEntryActivity, types into its fields
 * and clicks. It then checks the started activity, the latest toast and the values left in
 * SharedPrefsHelper. The helpers chain: logIn ticks the privacy box, types the phone and uses
 * fetchCode to request an SMS code and read it back from StubServer before submitting, and next
 * waits for the activity to finish and returns the intent it started. WeChat itself is never
 * reached: weChatAnswers hands a successful SendAuth.Resp straight to WXEntryActivity.onResp. Each
 * test uses its own phone number and WeChat code, so accounts made on the shared backend do not
 * collide.
 */
package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calmeto.utils.SharedPrefsHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.MainActivity;
import com.zensatro.capdplus.view.activity.PhoneBindActivity;
import com.zensatro.capdplus.view.activity.RegisterActivity;
import com.zensatro.capdplus.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Signing in with phone and SMS code, and with WeChat plus a bound phone. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Runs once for the class rather than before each test, so server-side accounts outlive the
     * test that made them.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /** A click a second after the last, past DeviceUtils' fast-double-click guard (each test's clock starts at 0.1 s). */
    static void click(Activity activity, int id) throws Exception {
        // Idling with a duration moves Robolectric's paused main-looper clock forward by that much
        // and runs tasks due meanwhile, which is what puts the click outside the guard's window.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main thread, such as a toast, before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Asks for a code on the screen, waits for the server to make it and types it in. */
    static void fetchCode(Activity activity, String phone, int sendId, int codeId) throws Exception {
        click(activity, sendId);
        // The code exists only on the server, so StubServer is polled until it has one for this
        // phone, and then it is typed into the field.
        TestBackend.await(() -> StubServer.smsCode(phone) != null);
        type(activity, codeId, StubServer.smsCode(phone));
    }

    /** The screen the activity went on to, once it has finished. */
    static Intent next(Activity activity) throws Exception {
        // Waits instead of checking at once, because finishing follows the server's reply.
        // getNextStartedActivity then takes the intent off Robolectric's queue, so a second call
        // would give null.
        TestBackend.await(activity::isFinishing);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static LoginActivity logIn(String phone) throws Exception {
        // setup() runs create, start and resume, so the views exist before findViewById is used.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.declaration_checkbox)).setChecked(true);
        type(login, R.id.login_phone_num, phone);
        fetchCode(login, phone, R.id.btn_send_code, R.id.login_code);
        click(login, R.id.login_submit);
        return login;
    }

    @Test
    public void newPhoneLogsInAndGoesOnToRegister() throws Exception {
        // An unknown phone still gets a stored token and phone number, but the login flag is not
        // written and the next screen is registration.
        LoginActivity login = logIn("13800000101");
        assertEquals(RegisterActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("13800000101", SharedPrefsHelper.getString("com.zensatro.capdplus.phonenum"));
        assertFalse(SharedPrefsHelper.getString("com.zensatro.capdplus.loginAccessToken").isEmpty());
        assertNull(SharedPrefsHelper.get("com.zensatro.capdplus.login", Boolean.class));
    }

    @Test
    public void registeredPhoneLogsInToMainWithItsRecord() throws Exception {
        // Creates the user on the backend directly first, so the UI login meets an existing
        // account whose userCode the stored record must carry.
        String userCode = TestBackend.signIn("13800000102").getUserCode();
        LoginActivity login = logIn("13800000102");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(Boolean.TRUE, SharedPrefsHelper.get("com.zensatro.capdplus.login", Boolean.class));
        assertEquals(userCode, SharedPrefsHelper.getObject(PatientDetailBean.class).getUserCode());
        assertEquals(userCode, SharedPrefsHelper.getString("com.zensatro.capdplus.userCode"));
    }

    @Test
    public void loginChecksPrivacyPhoneAndCodeBeforeAsking() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_num, "13800000103");
        type(login, R.id.login_code, "123456");
        // The privacy box is still unticked, so the first toast is about the privacy policy even
        // though phone and code look valid.
        click(login, R.id.login_submit);
        assertEquals("请先阅读并同意隐私政策声明", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.declaration_checkbox)).setChecked(true);
        // With the box ticked, a number starting with 2 is rejected as a phone number.
        type(login, R.id.login_phone_num, "23800000103");
        click(login, R.id.login_submit);
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone_num, "13800000103");
        // A five-digit code fails here without a code ever being requested, and the activity stays
        // open.
        type(login, R.id.login_code, "12345");
        click(login, R.id.login_submit);
        assertEquals("手机号或验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.declaration_checkbox)).setChecked(true);
        type(login, R.id.login_phone_num, "13800000104");
        fetchCode(login, "13800000104", R.id.btn_send_code, R.id.login_code);
        // Picks a six-digit code sure to differ from the real one: if the server happened to make
        // 000000, 111111 is used instead.
        String wrong = StubServer.smsCode("13800000104").equals("000000") ? "111111" : "000000";
        type(login, R.id.login_code, wrong);
        click(login, R.id.login_submit);
        // Unlike the local checks above, this toast comes from the server's reply, so it is
        // awaited rather than read at once.
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginNeedsThePrivacyBoxAndAnInstalledWeChat() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // a control of its own that says what it starts, apart from the privacy box's row
        View weChat = login.findViewById(R.id.privacy_rl);
        ArrayList<View> label = new ArrayList<>();
        // findViewsWithText searches the row and its descendants for the label text, so the
        // asserts below require a visible label inside the row and the checkbox outside it.
        weChat.findViewsWithText(label, "微信登录", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!label.isEmpty() && label.get(0).isShown());
        assertNull(weChat.findViewById(R.id.declaration_checkbox));
        click(login, R.id.privacy_rl);
        assertEquals("请先阅读并同意隐私政策声明", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.declaration_checkbox)).setChecked(true);
        click(login, R.id.privacy_rl);
        // With the box ticked, the click gets past the privacy check and fails on the
        // WeChat-installed check, since no WeChat app exists under Robolectric.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    private static Intent weChatAnswers(String code) throws Exception {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // In the WeChat SDK an errCode of 0 means success, and code is the one-time auth code that
        // the app passes on to its server.
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        // peek leaves the intent queued, so the get on the next line still returns it.
        TestBackend.await(() -> Shadows.shadowOf(entry).peekNextStartedActivity() != null);
        return Shadows.shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void newWeChatUserBindsARegisteredPhoneThenWeChatAloneLogsIn() throws Exception {
        String userCode = TestBackend.signIn("13800000105").getUserCode();
        // Clears what was stored so far, so the asserts below see only what the WeChat flow
        // writes.
        SharedPrefsHelper.clear();
        Intent bind = weChatAnswers("wx-code-105");
        assertEquals(PhoneBindActivity.class.getName(), bind.getComponent().getClassName());
        // The stub server's token is built from the auth code, so wx-code-105 gives
        // wx-token-wx-code-105, and the bind screen receives it in a Map extra named data.
        assertEquals("wx-token-wx-code-105", ((Map<?, ?>) bind.getSerializableExtra("data")).get("accessToken"));

        PhoneBindActivity phoneBind = Robolectric.buildActivity(PhoneBindActivity.class, bind).setup().get();
        type(phoneBind, R.id.phonebind_phonenum, "13800000105");
        fetchCode(phoneBind, "13800000105", R.id.btn_phonebind_send_code, R.id.phonebind_code);
        click(phoneBind, R.id.btn_phonebind_confirm);
        assertEquals(MainActivity.class.getName(), next(phoneBind).getComponent().getClassName());
        assertEquals(Boolean.TRUE, SharedPrefsHelper.get("com.zensatro.capdplus.login", Boolean.class));

        // The server now knows this WeChat account: the next WeChat answer logs straight in, to a main screen
        // that finds the patient record already stored.
        SharedPrefsHelper.clear();
        // The same auth code as before, so the server now matches it to the WeChat account bound
        // to this phone.
        Intent main = weChatAnswers("wx-code-105");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertEquals(userCode, SharedPrefsHelper.getString("com.zensatro.capdplus.userCode"));
        assertEquals(Boolean.TRUE, SharedPrefsHelper.get("com.zensatro.capdplus.login", Boolean.class));
        assertEquals(2, (int) SharedPrefsHelper.get("com.zensatro.capdplus.isRegist", Integer.class));
    }

    @Test
    public void newWeChatUserBindingANewPhoneGoesOnToRegister() throws Exception {
        // A code the server has not seen before, so WXEntryActivity starts the bind screen, which
        // is built straight from the returned intent.
        PhoneBindActivity phoneBind = Robolectric.buildActivity(PhoneBindActivity.class, weChatAnswers("wx-code-106")).setup().get();
        type(phoneBind, R.id.phonebind_phonenum, "13800000106");
        fetchCode(phoneBind, "13800000106", R.id.btn_phonebind_send_code, R.id.phonebind_code);
        click(phoneBind, R.id.btn_phonebind_confirm);
        assertEquals(RegisterActivity.class.getName(), next(phoneBind).getComponent().getClassName());
        // As with a new phone at login, going on to registration leaves the login flag unset.
        assertTrue(SharedPrefsHelper.get("com.zensatro.capdplus.login", Boolean.class) == null);
    }
}
