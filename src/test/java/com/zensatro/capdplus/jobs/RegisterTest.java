/*
 * Robolectric tests drive the registration form, the registration profile screen and the older
 * onboarding screens against a stub backend that is started once for the whole class. Each test
 * first makes its phone known to the backend, either through checkNewPhone or TestBackend.signIn,
 * and only then builds activities, since the screens read the token and phone from shared
 * preferences. Clicks and typing are simulated on the activities. Pickers that a click launches
 * are built by hand from the started intent, and their result is handed back to the caller.
 * Assertions then check the next started intent, the latest toast, and the record read back from
 * the server through RegisterApi.
 */
package com.zensatro.capdplus.jobs;

import static com.zensatro.capdplus.jobs.SignInTest.click;
import static com.zensatro.capdplus.jobs.SignInTest.next;
import static com.zensatro.capdplus.jobs.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeto.utils.SharedPrefsHelper;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.api.LoginApi;
import com.zensatro.capdplus.api.PerfectInfoApi;
import com.zensatro.capdplus.api.RegisterApi;
import com.zensatro.capdplus.model.entity.LoginDataBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.view.activity.AssociatedHospitalBeginActivity;
import com.zensatro.capdplus.view.activity.HospitalSelectSelectActivity;
import com.zensatro.capdplus.view.activity.MainActivity;
import com.zensatro.capdplus.view.activity.RegisterActivity;
import com.zensatro.capdplus.view.activity.RegisterInfoActivity;
import com.zensatro.capdplus.view.activity.UserInfoSettingActivity;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Registering, the registration profile, and the legacy onboarding. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The server keeps its records across tests, so every test uses its own phone number and
        // does not see the accounts made by other tests.
        TestBackend.start();
    }

    /** A new phone past the SMS check, stored as LoginActivity stores it before it opens RegisterActivity. */
    private static void checkNewPhone(String phone) {
        // The captcha is requested first; checkLogin then sends the code that the stub server
        // reports for that phone.
        TestBackend.api(LoginApi.class).sendCaptcha(Collections.singletonMap("phone", phone)).blockingFirst();
        LoginDataBean login = TestBackend.api(LoginApi.class)
                .checkLogin(TestBackend.map("phone", phone, "captcha", StubServer.smsCode(phone))).blockingFirst().data;
        // Type 1 is required here, so reusing a phone that another test has already registered
        // fails at this point and not later in the form.
        assertEquals(1, login.getType());
        // The activities built afterwards read the token and phone from these keys, so this must
        // run before any of them is set up.
        SharedPrefsHelper.putString("com.zensatro.capdplus.loginAccessToken", login.getAccessToken());
        SharedPrefsHelper.putString("com.zensatro.capdplus.phonenum", phone);
    }

    private static PatientDetailBean record(String phone) {
        // The first argument is passed as null and the record is looked up by phone alone;
        // blockingFirst waits for the server's first answer.
        return TestBackend.api(RegisterApi.class).getRegisterDetail(null, phone).blockingFirst().data;
    }

    private static String text(Activity activity, int id) {
        // Fails with a cast error if the id is not a TextView, and with a NullPointerException if
        // the activity has no such view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the picker that a click starts, lets it search and choose, and hands its answer back. */
    private static void pick(Activity activity, int id, String search) throws Exception {
        click(activity, id);
        // Robolectric records the started intent but does not launch it, so the picker is built
        // here from the intent's class name, with the same intent as its input.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                .setup().get();
        // A null search chooses the picker's "other" entry instead of searching.
        if (search == null) {
            click(picker, R.id.other_tv);
        } else {
            type(picker, R.id.search_et, search);
            // Lets the delayed search that typing schedules run. The results then arrive from the
            // server, so the count is awaited before the first row is clicked.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ListView list = picker.findViewById(R.id.list_view);
            TestBackend.await(() -> list.getAdapter().getCount() > 0);
            list.performItemClick(null, 0, 0);
        }
        // Delivers the picker's result code and intent to the caller as the answer to the original
        // intent; without this the form never learns the choice.
        Shadows.shadowOf(activity).receiveResult(started, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }

    /** Opens the date picker that a click shows and sets the date (month 1-12). */
    static void pickDate(Activity activity, int id, int year, int month, int day) throws Exception {
        click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so for example month 5 becomes index 4, and the
        // profile test expects it back as "1968-05-12".
        dialog.updateDate(year, month - 1, day);
        // The positive button fires the date listener; the looper is then idled so that work
        // posted by the listener runs before the caller checks the result.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Choosing 其他 in the hospital picker while a typed search waits to start ends it quietly. */
    @Test
    public void theHospitalPickerLeftBeforeItsSearchStartsIsQuiet() {
        // The test has no assertions: it passes if typing, choosing "other" and destroying the
        // picker, followed by 700 ms of main-looper time for any pending search, throws nothing.
        ActivityController<HospitalSelectSelectActivity> picker = Robolectric.buildActivity(HospitalSelectSelectActivity.class,
                new Intent().putExtra("type", 0)).setup();
        type(picker.get(), R.id.search_et, "省");
        picker.get().findViewById(R.id.other_tv).performClick();
        picker.pause().stop().destroy();
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
    }

    /** The form with the privacy box ticked and a name typed. */
    private static RegisterActivity registerForm(String name) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((CheckBox) register.findViewById(R.id.delaration_ck)).setChecked(true);
        type(register, R.id.et_name, name);
        return register;
    }

    @Test
    public void patientRegistersAndGoesOnToTheProfileStep() throws Exception {
        checkNewPhone("13800000111");
        RegisterActivity register = registerForm("李娜");
        // The female radio button is stored as sex 2, and the user type defaults to 1 without a
        // role being chosen.
        register.findViewById(R.id.female_rbtn).performClick();
        // Searching and taking the first result sets the intubation hospital that is asserted
        // below.
        pick(register, R.id.identity_layout3, "省");
        click(register, R.id.btnregister);
        Intent next = next(register);
        assertEquals(RegisterInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("isRegister", 0));
        PatientDetailBean stored = record("13800000111");
        assertEquals("李娜", stored.getUserName());
        assertEquals(2, stored.getUserSex());
        assertEquals(1, stored.getUserType());
        assertEquals("示例省人民医院", stored.getIntubationHospitalName());
        assertEquals(stored.getUserCode(), SharedPrefsHelper.getString("com.zensatro.capdplus.userCode"));
        // Registration also writes the user code and the isRegist flag (2) to preferences; the
        // Integer is unboxed to compare with the int.
        assertEquals(2, (int) SharedPrefsHelper.get("com.zensatro.capdplus.isRegist", Integer.class));
    }

    @Test
    public void doctorWithAnOtherHospitalSkipsTheProfileStep() throws Exception {
        checkNewPhone("13800000112");
        RegisterActivity register = registerForm("王强");
        click(register, R.id.identity_layout1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        pick(register, R.id.identity_layout3, null);
        // When "other" is chosen, the typed name is stored as the intubation hospital name.
        type(register, R.id.hospital_detail_et, "示例县医院");
        click(register, R.id.btnregister);
        Intent main = next(register);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        PatientDetailBean stored = record("13800000112");
        assertEquals(5, stored.getUserType());
        assertEquals("医生", stored.getRegisterRole());
        assertEquals("示例县医院", stored.getIntubationHospitalName());
        // the Me page shows the chosen role, and no tip to complete a patient's profile
        View me = Robolectric.buildActivity(MainActivity.class, main).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.fragment_person).getView();
        assertEquals("医生", ((TextView) me.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.GONE, me.findViewById(R.id.info_tip_lly).getVisibility());
    }

    @Test
    public void registerChecksPrivacyNameAndHospitalBeforeSending() throws Exception {
        // The checks run in a fixed order and each submit stops at the first one that fails, so
        // each toast names only that failure.
        checkNewPhone("13800000113");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_name, "李娜");
        click(register, R.id.btnregister);
        assertEquals("请先阅读并同意隐私政策声明", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.delaration_ck)).setChecked(true);
        // Latin letters fail the name check. The dotted name further down passes it, so that
        // submit stops at the missing hospital.
        type(register, R.id.et_name, "Lina");
        click(register, R.id.btnregister);
        assertEquals("只能输入中文和中文格式的点·！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_name, "迪丽·热巴");
        click(register, R.id.btnregister);
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void anOtherHospitalNeedsItsName() throws Exception {
        checkNewPhone("13800000119");
        RegisterActivity register = registerForm("李娜");
        // Choosing "other" without typing a hospital name is refused before anything is sent.
        pick(register, R.id.identity_layout3, null);
        click(register, R.id.btnregister);
        assertEquals("请填写医院名称", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void registeredPhoneIsRefusedWithTheServerMessage() throws Exception {
        // signIn leaves this phone already registered, so the server refuses the registration.
        TestBackend.signIn("13800000114");
        RegisterActivity register = registerForm("王芳");
        pick(register, R.id.identity_layout3, "第一");
        click(register, R.id.btnregister);
        // The refusal comes back asynchronously, so the toast is awaited rather than read right
        // away.
        TestBackend.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // a refused request may be sent again
        ShadowToast.reset();
        click(register, R.id.btnregister);
        TestBackend.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the button is enabled again, so the user can submit once more.
        assertTrue(register.findViewById(R.id.btnregister).isEnabled());
    }

    @Test
    public void registrationProfileIsSavedAndLeadsToMain() throws Exception {
        TestBackend.signIn("13800000115");
        // Both extras together select the registration path, which ends by starting MainActivity.
        Intent intent = new Intent().putExtra("userType", 1).putExtra("isRegister", 1);
        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class, intent).setup().get();
        pickDate(info, R.id.birth_rl, 1968, 5, 12);
        pickDate(info, R.id.operate_date_rl, 2021, 3, 1);
        // The buying-medicine hospital is stored by name, while the follow-up hospital is stored
        // by its code (HC002), as asserted below.
        pick(info, R.id.medicine_hosp_rl, "中心");
        pick(info, R.id.flow_up_hosp_rl, "中心");
        // Choosing a city also fills in its province, asserted below as the stored province.
        pickCity(info, "深圳市");
        type(info, R.id.address_et, "示例路2号");
        click(info, R.id.submit);
        assertEquals(MainActivity.class.getName(), next(info).getComponent().getClassName());
        PatientDetailBean stored = record("13800000115");
        assertEquals("1968-05-12", stored.getBirthday());
        assertEquals("2021-03-01", stored.getInDate());
        assertEquals("示例市中心医院", stored.getBuyingMedicineName());
        assertEquals("HC002", stored.getFollowUpHospital());
        assertEquals("广东省", stored.getProvince());
        assertEquals("深圳市", stored.getAddressArea());
        assertEquals("示例路2号", stored.getAddress());
        // Saving also caches the record locally as a PatientDetailBean.
        assertEquals("1968-05-12", SharedPrefsHelper.getObject(PatientDetailBean.class).getBirthday());
    }

    /** Opens the city picker, waits for the server's list, and chooses the city's row at the list's end. */
    private static void pickCity(Activity activity, String city) throws Exception {
        click(activity, R.id.city_rl);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                .setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // More than one item is awaited because the list is filled from the server.
        TestBackend.await(() -> list.getAdapter().getItemCount() > 1);
        // A RecyclerView only has child views for rows that are laid out, so it is scrolled to its
        // end before the child views are searched for the city.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A one-element array lets the lambda hand the found row back out, since a lambda cannot
        // assign a local variable.
        View[] row = new View[1];
        TestBackend.await(() -> (row[0] = rowWithText(list, city)) != null);
        row[0].performClick();
        Shadows.shadowOf(activity).receiveResult(started, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }

    private static View rowWithText(RecyclerView list, String text) {
        // Scans only the child views that are attached, not the adapter positions. It returns null
        // while the row is not laid out, so the caller keeps awaiting.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            // Rows without a name view are skipped.
            if (name != null && text.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void profileOpenedFromMeShowsTheRecordAndOnlyCloses() throws Exception {
        TestBackend.signIn("13800000116");
        // The birthday is saved with slashes; the screen must show it with dashes.
        TestBackend.api(PerfectInfoApi.class).savePerfectInfo(TestBackend.map("birthday", "1975/01/02", "address", "旧地址")).blockingFirst();
        // Without extras the screen fills its fields from this cached record.
        SharedPrefsHelper.putObject(record("13800000116"));
        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class).setup().get();
        assertEquals("1975-01-02", text(info, R.id.birth_tv));
        assertEquals("旧地址", text(info, R.id.address_et));
        type(info, R.id.address_et, "新地址");
        click(info, R.id.submit);
        // Opened this way, submitting starts no activity; the change still reaches the server, as
        // the next line checks.
        assertNull(next(info));
        assertEquals("新地址", record("13800000116").getAddress());
    }

    @Test
    public void legacyOnboardingSavesBasicInfoThenOffersToSkipLinking() throws Exception {
        TestBackend.signIn("13800000117");
        UserInfoSettingActivity setting = Robolectric.buildActivity(UserInfoSettingActivity.class).setup().get();
        type(setting, R.id.et_name, "赵敏");
        setting.findViewById(R.id.femaleRbtn).performClick();
        pickDate(setting, R.id.tvBirth, 1970, 1, 5);
        // The screen shows the date with Chinese year, month and day markers, while the server
        // stores it as "1970-01-05".
        assertEquals("1970年01月05日", text(setting, R.id.tvBirth));
        click(setting, R.id.btnSubmit);
        // The next screen is only started after the server answers, so the test waits for the
        // started intent.
        TestBackend.await(() -> Shadows.shadowOf(setting).peekNextStartedActivity() != null);
        Intent begin = Shadows.shadowOf(setting).getNextStartedActivity();
        assertEquals(AssociatedHospitalBeginActivity.class.getName(), begin.getComponent().getClassName());
        PatientDetailBean stored = record("13800000117");
        assertEquals("赵敏", stored.getUserName());
        assertEquals(2, stored.getUserSex());
        assertEquals("1970-01-05", stored.getBirthday());

        Activity choice = Robolectric.buildActivity(AssociatedHospitalBeginActivity.class, begin).setup().get();
        // Declining to link a hospital goes straight to MainActivity.
        click(choice, R.id.tv_not_associated);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void legacyOnboardingAsksForTheBirthDate() throws Exception {
        TestBackend.signIn("13800000118");
        UserInfoSettingActivity setting = Robolectric.buildActivity(UserInfoSettingActivity.class).setup().get();
        type(setting, R.id.et_name, "赵敏");
        click(setting, R.id.btnSubmit);
        // The birth date check fails before anything is sent, so a toast is shown and no activity
        // is started.
        assertEquals("请填写出生日期", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(setting).getNextStartedActivity());
    }
}
