/*
 * Drives the hospital-linking screens under Robolectric against TestBackend, which is started once
 * for the class. Each test signs in with its own phone number, so links made on the server by one
 * test do not show up in another. A test builds an activity, waits with TestBackend.await for the
 * asynchronous server answer, and follows the started intent into HospitalConfirmActivity through
 * next. The links helper reads the server's link list back to check what the screens sent. The
 * link and admin helpers set up links directly: admin posts to the backend's admin path to change
 * a link's status as the doctor.
 */
package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.api.DoctorApi;
import com.zensatro.capdplus.api.RegisterApi;
import com.zensatro.capdplus.api.RevisitApi;
import com.zensatro.capdplus.model.entity.AuthorizeInfo;
import com.zensatro.capdplus.model.entity.DoctorInfo;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.view.activity.AffiliatedHospitalActivity;
import com.zensatro.capdplus.view.activity.AuthHospitalActivity;
import com.zensatro.capdplus.view.activity.HospitalConfirmActivity;
import com.zensatro.capdplus.view.activity.MainActivity;
import com.zensatro.capdplus.view.activity.ScanActivity;
import com.calmeto.utils.SharedPrefsHelper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Link to a hospital with an association code, by scanning the doctor's QR, see the linked hospitals and
 * unlink one. The admin calls of the stand-in backend act as the doctor.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalLinkTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts the backend once for every test in the class, before any sign-in or API call
        // below.
        TestBackend.start();
    }

    @Before
    public void camera() {
        // Before each test, the camera permission is granted and a camera feature is reported, so
        // the scan screens can start with the camera in place.
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    /** The doctor's side: POST admin/... on the stand-in backend with a JSON body. */
    static void admin(String call, Map<String, Object> body) throws Exception {
        // The base URL property is read on every call and joined to admin/ and the call name, so
        // it must end in a slash; for example, a base ending in / and the call approve give
        // .../admin/approve.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("capd.baseUrl") + "admin/" + call).openConnection();
        c.setRequestMethod("POST");
        // setDoOutput must be set before getOutputStream, or there is no request body to write.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // Gson turns the body map into JSON, sent as UTF-8 bytes; closing the stream in
            // try-with-resources ends the body.
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the status sends the request. Any status other than 200 fails the test here, so
        // a rejected admin call cannot pass unnoticed.
        assertEquals(200, c.getResponseCode());
        // The response body is only closed, never read.
        c.getInputStream().close();
    }

    /** Signs in and stores the base user info as the "Me" tab does when it shows. */
    static void signIn(String phone) {
        TestBackend.signIn(phone);
        // Caches the server's base user info in SharedPrefsHelper, where screens, and the user-id
        // lookup in the first test, read it.
        SharedPrefsHelper.saveObject(TestBackend.api(RevisitApi.class).getBaseUserInfo().blockingFirst().data);
    }

    static void link(String docCode) {
        // Sends the link request straight through DoctorApi, with isPatSend true and authStatus 3,
        // so a test can start with a doctor already linked without going through the screens. The
        // first test reads 3 back for a link made through the screens.
        TestBackend.api(DoctorApi.class).sendAuth(TestBackend.map("isPatSend", true, "huCode", docCode, "authStatus", 3))
                .blockingFirst();
    }

    private static List<AuthorizeInfo> links() {
        // Returns the signed-in user's links as the server holds them. Tests read index 0 only
        // where they expect a single link.
        return TestBackend.api(DoctorApi.class).getAuthStatList().blockingFirst().data;
    }

    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> expected) {
        // getNextStartedActivity takes the recorded intent off the queue. Callers first wait until
        // peekNextStartedActivity is non-null, because the start follows an asynchronous answer
        // and a null intent would fail at getComponent.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent that was sent, so its extras, such as flag and
        // scanInfoBean, reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Confirms on the confirm screen, waits for the success state (the button says done) and taps it. */
    private static void confirm(HospitalConfirmActivity confirm, String done) throws Exception {
        // Before the request, the button reads 确认关联. After success its text changes to done, which
        // is what the await below watches for.
        assertEquals("确认关联", text(confirm, R.id.btn_associated_confirm));
        confirm.findViewById(R.id.btn_associated_confirm).performClick();
        TestBackend.await(() -> done.equals(text(confirm, R.id.btn_associated_confirm)));
        assertEquals("关联申请已发送", text(confirm, R.id.tv_associated_status));
        // A second tap on the same button, now in its success state, must close the screen.
        confirm.findViewById(R.id.btn_associated_confirm).performClick();
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void anAssociationCodeLinksTheHospitalOfItsDoctor() throws Exception {
        // A new phone number per test keeps this user's links apart from those of other tests.
        signIn("13800004101");
        AffiliatedHospitalActivity hospitals = Robolectric.buildActivity(AffiliatedHospitalActivity.class).setup().get();
        // The input field may only exist once the screen has loaded its data, hence the wait
        // before typing.
        TestBackend.await(() -> hospitals.findViewById(R.id.et_input_code) != null);
        ((EditText) hospitals.findViewById(R.id.et_input_code)).setText("INV1001");
        // behaviour_btn submits the typed code. The confirm screen is started only after the
        // server answers, so the test waits for it.
        hospitals.findViewById(R.id.behaviour_btn).performClick();
        TestBackend.await(() -> Shadows.shadowOf(hospitals).peekNextStartedActivity() != null);

        HospitalConfirmActivity confirm = next(hospitals, HospitalConfirmActivity.class);
        assertEquals("示例市第一人民医院", text(confirm, R.id.tv_hospital_name));
        confirm(confirm, "返回");
        // The server is expected to turn the code INV1001 into a link to doctor DOC1001, with
        // status 3.
        assertEquals("DOC1001", links().get(0).getDocCode());
        assertEquals(3, links().get(0).getAuthStatus());
        PatientDetailBean me = SharedPrefsHelper.getObject(PatientDetailBean.class);
        // The registration detail is looked up with the user id that signIn cached, and its sex is
        // expected to read 2.
        assertEquals(2, TestBackend.api(RegisterApi.class).getRegisterDetail(me.getUserId(), "13800004101").blockingFirst().data.getUserSex());
    }

    /** Started from the sign-up's hospital step, the confirm screen ends with 立即使用, which opens the main screen. */
    @Test
    public void scanningTheDoctorsQrSendsALinkRequest() throws Exception {
        signIn("13800004102");
        // With the flag login_hospital_scan, the success button reads 立即使用 instead of 返回.
        AuthHospitalActivity scanner = Robolectric.buildActivity(AuthHospitalActivity.class,
                new Intent().putExtra("flag", "login_hospital_scan")).setup().get();
        DeviceTest.scan(scanner, R.id.fl_scan, "DOC1002");
        TestBackend.await(() -> Shadows.shadowOf(scanner).peekNextStartedActivity() != null);

        HospitalConfirmActivity confirm = next(scanner, HospitalConfirmActivity.class);
        assertEquals("示例市中心医院", text(confirm, R.id.tv_hospital_name));
        confirm(confirm, "立即使用");
        // After confirm has seen the screen finish, the tap on 立即使用 must also have started
        // MainActivity.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertEquals("DOC1002", links().get(0).getDocCode());
    }

    @Test
    public void aDoctorQrScannedFromMeLeadsToTheConfirmScreenAndAnUnknownCodeShowsTheError() throws Exception {
        signIn("13800004103");
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class).setup().get();
        DeviceTest.scan(scanner, R.id.scan_fl, "DOC9999");
        // An unknown doctor code starts no screen. Instead the review_sign_rl panel appears with
        // the 未找到该医生 message and the status text hidden.
        TestBackend.await(() -> scanner.findViewById(R.id.review_sign_rl).getVisibility() == View.VISIBLE);
        assertEquals("未找到该医生", text(scanner, R.id.review_sign_fail_tv));
        assertEquals(View.GONE, scanner.findViewById(R.id.review_sign_status_tv).getVisibility());
        // review_scan_btn brings the scanner view back, so a second code can be scanned on the
        // same screen.
        scanner.findViewById(R.id.review_scan_btn).performClick();
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.scan_fl).getVisibility());
        DeviceTest.scan(scanner, R.id.scan_fl, "DOC1001");
        TestBackend.await(() -> Shadows.shadowOf(scanner).peekNextStartedActivity() != null);
        // ScanActivity's own intent has no flag, yet it passes my_hospital_scan on to the confirm
        // screen.
        assertEquals("my_hospital_scan", next(scanner, HospitalConfirmActivity.class).getIntent().getStringExtra("flag"));

        // AuthHospitalActivity started without a flag gives the same error panel for an unknown
        // code, and it must start nothing.
        AuthHospitalActivity auth = Robolectric.buildActivity(AuthHospitalActivity.class).setup().get();
        DeviceTest.scan(auth, R.id.fl_scan, "DOC9999");
        TestBackend.await(() -> auth.findViewById(R.id.review_sign_rl).getVisibility() == View.VISIBLE);
        assertEquals("未找到该医生", text(auth, R.id.review_sign_fail_tv));
        assertEquals(View.GONE, auth.findViewById(R.id.review_sign_status_tv).getVisibility());
        assertNull(Shadows.shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void aDoctorAlreadyLinkedIsNotAskedAgain() throws Exception {
        signIn("13800004104");
        // The link to DOC1001 already exists before the scan, so the confirm tap below is a repeat
        // request.
        link("DOC1001");
        AuthHospitalActivity scanner = Robolectric.buildActivity(AuthHospitalActivity.class,
                new Intent().putExtra("flag", "my_hospital_scan")).setup().get();
        DeviceTest.scan(scanner, R.id.fl_scan, "DOC1001");
        TestBackend.await(() -> Shadows.shadowOf(scanner).peekNextStartedActivity() != null);
        HospitalConfirmActivity confirm = next(scanner, HospitalConfirmActivity.class);
        // Against an existing link, the tap is answered with a toast. The button keeps its first
        // text, so the success state is never reached.
        confirm.findViewById(R.id.btn_associated_confirm).performClick();
        assertEquals("授权已发起，请勿重复发起授权", ShadowToast.getTextOfLatestToast());
        assertEquals("确认关联", text(confirm, R.id.btn_associated_confirm));
    }

    /** A doctor's photo address without a query part goes into the request as its path. */
    @Test
    public void aDoctorWithAPlainPhotoAddressIsAsked() throws Exception {
        signIn("13800004131");
        // Fetches the real doctor record, then swaps its photo address for one with a path and no
        // query string before passing it to the confirm screen as scanInfoBean.
        DoctorInfo doctor = TestBackend.api(DoctorApi.class).getDoctorInfo(TestBackend.map("docCode", "DOC1002")).blockingFirst().data;
        doctor.setHeadUrl("https://admin.clinic-portal.example/head/DOC1002.jpg");
        HospitalConfirmActivity confirm = Robolectric.buildActivity(HospitalConfirmActivity.class,
                new Intent().putExtra("flag", "my_hospital_scan").putExtra("scanInfoBean", doctor)).setup().get();
        confirm(confirm, "返回");
        // Only the path after the host, head/DOC1002.jpg, is stored as the doctor's head.
        assertEquals("head/DOC1002.jpg", links().get(0).getDocHead());
    }

    @Test
    public void theLinkedHospitalsAreListedAndOneIsUnlinked() throws Exception {
        signIn("13800004105");
        link("DOC1001");
        link("DOC1002");
        // Status 1 for DOC1001 keeps it listed next to the pending DOC1002, so two rows are
        // expected.
        admin("approve", TestBackend.map("phone", "13800004105", "docCode", "DOC1001", "status", 1));
        AffiliatedHospitalActivity hospitals = Robolectric.buildActivity(AffiliatedHospitalActivity.class).setup().get();
        // The list view may not exist until data arrives, hence the null check before the count.
        TestBackend.await(() -> hospitals.findViewById(R.id.lv_hospital) != null
                && ((ListView) hospitals.findViewById(R.id.lv_hospital)).getCount() == 2);
        ListView list = hospitals.findViewById(R.id.lv_hospital);
        assertEquals(View.VISIBLE, hospitals.findViewById(R.id.auth_hospital_rl).getVisibility());

        // getView builds a fresh row view for position 0. Tapping it opens a dialog, and its
        // positive button asks the server to remove that link.
        list.getAdapter().getView(0, null, list).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list shrinks once the server has dropped the link, leaving only DOC1002's hospital.
        TestBackend.await(() -> list.getCount() == 1);
        assertEquals("示例市中心医院", ((AuthorizeInfo) list.getAdapter().getItem(0)).getHospName());
        assertEquals(1, links().size());
        assertEquals("DOC1002", links().get(0).getDocCode());
    }

    @Test
    public void aRefusedLinkIsNotListed() throws Exception {
        signIn("13800004106");
        link("DOC1001");
        link("DOC1002");
        // Status 2 for DOC1001 is the refusal this test expects to hide from the list.
        admin("approve", TestBackend.map("phone", "13800004106", "docCode", "DOC1001", "status", 2));
        AffiliatedHospitalActivity hospitals = Robolectric.buildActivity(AffiliatedHospitalActivity.class).setup().get();
        // Waits for any rows rather than exactly one, then asserts the count is 1, so a list still
        // showing the refused link fails.
        TestBackend.await(() -> hospitals.findViewById(R.id.lv_hospital) != null
                && ((ListView) hospitals.findViewById(R.id.lv_hospital)).getCount() > 0);
        ListView list = hospitals.findViewById(R.id.lv_hospital);
        assertEquals(1, list.getCount());
        assertEquals("DOC1002", ((AuthorizeInfo) list.getAdapter().getItem(0)).getDocCode());
    }
}
