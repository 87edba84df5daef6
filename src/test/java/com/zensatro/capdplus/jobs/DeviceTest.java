/*
 * Robolectric tests of binding a device by scanned QR code or typed serial, unbinding it, and
 * setting the daily dialysis plan. Results are checked on screen and also through TestBackend's
 * API proxies. TestBackend.start runs once for the class. Before each test, cameraAndKey grants
 * permissions, reports a camera, and puts the QR decryption key into the package meta-data. The qr
 * helper builds encrypted payloads, scan hands them to the screen's QrScanFragment, and next
 * follows the intent a screen started into a freshly set-up activity. Some tests also write the
 * stored device code in SharedPrefsHelper, which decides whether a screen treats the account as
 * already bound.
 */
package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.api.DeviceApi;
import com.zensatro.capdplus.api.DialysisPlanApi;
import com.zensatro.capdplus.api.RevisitApi;
import com.zensatro.capdplus.callback.AesUtil;
import com.zensatro.capdplus.model.entity.DialysisPlanBean;
import com.zensatro.capdplus.model.entity.PlanTimeBean;
import com.zensatro.capdplus.view.activity.DevicebindActivity;
import com.zensatro.capdplus.view.activity.DialysisPlanActivity;
import com.zensatro.capdplus.view.activity.DialysisPlanNumActivity;
import com.zensatro.capdplus.view.activity.MyDeviceActivity;
import com.zensatro.capdplus.view.activity.ScanActivity;
import com.zensatro.capdplus.view.fragment.QrScanFragment;
import com.calmeto.utils.SharedPrefsHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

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
 * Bind a PD device by QR or serial, unbind it, set the daily dialysis plan.
 * The camera is a stand-in: the scanner fragment gets the decoded text as the camera library would hand it on.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /** The device QR key the manifest's meta-data carries in a deployment. */
    private static final String KEY = "capd-device-qr16";

    /**
     * Runs once before any test in the class, so every test shares one TestBackend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void cameraAndKey() throws Exception {
        // Every step below changes the shadow of this one application instance, so the screens
        // built later see the same permissions, camera feature and meta-data.
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted up front, so runtime permission checks pass
        // without any prompt.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The shadow package manager reports a camera, so feature checks for FEATURE_CAMERA_ANY
        // return true.
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // Writes the key into the application meta-data under AesUtil.KEY_META_DATA. This is the
        // same KEY that qr() encrypts with, so the payloads it builds can be decrypted by the
        // screens.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(AesUtil.KEY_META_DATA, KEY);
    }

    /** A device QR: the text encrypted the way AesUtil decrypts it (AES/ECB/PKCS5Padding, Base64). */
    private static String qr(String text) throws Exception {
        // ECB mode uses no IV, so the same text and key always give the same payload.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key is the UTF-8 bytes of KEY. SecretKeySpec with AES accepts only 16, 24 or 32
        // bytes; any other length makes init throw InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        // PKCS5 padding always adds 1 to 16 bytes. For example, the 20-byte text
        // "POD20261216001;CAPD+" pads to 32 bytes of ciphertext, and Base64 turns those into 44
        // characters.
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Hands the text to the screen's scanner fragment, as the camera does on a decoded frame. */
    static void scan(FragmentActivity activity, int container, String text) throws Exception {
        // The fragment is looked up again only after the condition has seen it in the container,
        // because a null result would make the cast to QrScanFragment fail.
        TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentById(container) != null);
        // Calling onResultCallback directly with the text is the same entry a decoded frame goes
        // through.
        Fragment scanner = activity.getSupportFragmentManager().findFragmentById(container);
        ((QrScanFragment) scanner).onResultCallback(text);
    }

    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> expected) {
        // Takes the oldest started intent that has not yet been read from the shadow, so repeated
        // calls return later intents. If nothing was started, the result is null.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Compares class names, so the test fails here if the screen opened anything other than
        // the expected activity.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built from the very intent that was sent, so its extras reach onCreate;
        // setup drives it through create, start and resume.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        // The id must name a TextView or a subclass; buttons such as btn_add_plan are read this
        // way too.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String boundSn() {
        // Reads the device serial the server holds for the signed-in account. The tests expect
        // null once nothing is bound.
        return TestBackend.api(RevisitApi.class).getBaseUserInfo().blockingFirst().data.getDeviceSn();
    }

    @Test
    public void scanningTheDeviceQrThenAddBindsIt() throws Exception {
        // The payload has the shape "serial;CAPD+". The serial part is what ends up bound, on the
        // server and in the prefs.
        TestBackend.signIn("13800004001");
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan(scanner, R.id.scan_fl, qr("POD20261216001;CAPD+"));

        MyDeviceActivity device = next(scanner, MyDeviceActivity.class);
        // The scan alone binds nothing; the next screen only reports that the scan succeeded.
        assertEquals("扫描成功", text(device, R.id.tv_empty_my_device));
        device.findViewById(R.id.btn_add_device).performClick();
        // The bind finishes asynchronously, so the test waits until the device code view shows the
        // serial before it checks the server.
        TestBackend.await(() -> "POD20261216001".equals(text(device, R.id.device_code_tv)));
        assertEquals("POD20261216001", boundSn());
        // The same prefs key that later tests seed by hand to simulate a bound device.
        assertEquals("POD20261216001", SharedPrefsHelper.getString("com.zensatro.capdplus.code"));
    }

    @Test
    public void typingTheSerialBindsItAndAnUnreadableQrIsRefused() throws Exception {
        // The first half checks a payload that decrypts but is not in the "serial;CAPD+" shape;
        // the second half checks manual entry.
        TestBackend.signIn("13800004002");
        DevicebindActivity scanned = Robolectric.buildActivity(DevicebindActivity.class).setup().get();
        scan(scanned, R.id.rl_scan, qr("not a device"));
        assertEquals("扫描失败", text(next(scanned, MyDeviceActivity.class), R.id.tv_empty_my_device));

        DevicebindActivity typed = Robolectric.buildActivity(DevicebindActivity.class).setup().get();
        ((EditText) typed.findViewById(R.id.et_add_sn)).setText(" BXCL1234567890 ");
        // The serial was typed with spaces around it, but the bound value asserted below has none,
        // so the entry is trimmed before binding.
        typed.findViewById(R.id.btn_add_confirm).performClick();
        // The screen finishes after a successful bind; the intent it started on the way out
        // carries the status.
        TestBackend.await(typed::isFinishing);
        Intent result = Shadows.shadowOf(typed).getNextStartedActivity();
        // 10001 is the same status the unbinding test passes to MyDeviceActivity for a bound
        // account.
        assertEquals(10001, result.getIntExtra("status", 0));
        assertEquals("BXCL1234567890", boundSn());
    }

    @Test
    public void aDeviceBoundByAnotherPatientIsReportedAndAStoredDeviceBlocksAScan() throws Exception {
        // Two accounts are used: this first one binds the serial directly through DeviceApi.
        TestBackend.signIn("13800004003");
        TestBackend.api(DeviceApi.class).bindDevice(TestBackend.map("deviceSn", "POD20261216003")).blockingFirst();
        TestBackend.signIn("13800004004");
        // Status 100 with a device_code opens the screen as if that code had just been scanned.
        MyDeviceActivity device = Robolectric.buildActivity(MyDeviceActivity.class, new Intent()
                .putExtra("status", 100).putExtra("device_code", "POD20261216003")).setup().get();
        device.findViewById(R.id.btn_add_device).performClick();
        // The server refuses the second account, the screen shows the already-bound text, and that
        // account stays unbound.
        TestBackend.await(() -> "该设备已被绑定".equals(text(device, R.id.tv_empty_my_device)));
        assertNull(boundSn());

        // A code stored in prefs is enough to block the scan below, even though the server holds
        // no binding for this account.
        SharedPrefsHelper.putString("com.zensatro.capdplus.code", "POD20261216009");
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan(scanner, R.id.scan_fl, qr("POD20261216004;CAPD+"));
        assertEquals("已绑定设备，请先解绑设备", ShadowToast.getTextOfLatestToast());
        // A toast is shown instead of opening a screen, so no intent was started.
        assertNull(Shadows.shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void unbindingTheDeviceEmptiesTheDeviceTab() throws Exception {
        TestBackend.signIn("13800004005");
        // Binding on the server and seeding the prefs together make the screen open in its bound
        // state.
        TestBackend.api(DeviceApi.class).bindDevice(TestBackend.map("deviceSn", "POD20261216005")).blockingFirst();
        // what FragmentMe's "my device" entry stores and passes for a bound account
        SharedPrefsHelper.putString("com.zensatro.capdplus.code", "POD20261216005");
        MyDeviceActivity device = Robolectric.buildActivity(MyDeviceActivity.class, new Intent()
                .putExtra("status", 10001).putExtra("device_code", "POD20261216005")).setup().get();
        assertEquals("POD20261216005", text(device, R.id.device_code_tv));

        // Unbinding goes through a confirmation dialog; only its positive button sends the
        // request.
        device.findViewById(R.id.tv_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> "暂无关联的设备".equals(text(device, R.id.tv_empty_my_device)));
        assertNull(boundSn());
        // After unbinding, the stored code reads back as an empty string, not as a different
        // value.
        assertEquals("", SharedPrefsHelper.getString("com.zensatro.capdplus.code"));
        assertEquals(View.GONE, device.findViewById(R.id.device_rly).getVisibility());
    }

    @Test
    public void addingAPlanOfThreeExchangesSavesTheirTimes() throws Exception {
        TestBackend.signIn("13800004006");
        // Without a status extra, the screen starts with no device shown.
        MyDeviceActivity device = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        device.findViewById(R.id.plan_time_tv).performClick();
        // The plan view is checked for null first because it only exists after the plan tab has
        // been opened and filled.
        TestBackend.await(() -> device.findViewById(R.id.btn_add_plan) != null && "添加腹透计划".equals(text(device, R.id.btn_add_plan)));
        device.findViewById(R.id.btn_add_plan).performClick();

        DialysisPlanNumActivity count = next(device, DialysisPlanNumActivity.class);
        count.findViewById(R.id.rl_plan_three).performClick();
        DialysisPlanActivity plan = next(count, DialysisPlanActivity.class);
        // Choosing the three-exchange row carries the count forward as "3次".
        assertEquals("3次", text(plan, R.id.tv_total_num));
        plan.findViewById(R.id.btn_add_plan).performClick();
        // Saving finishes the plan screen; the plan is then read back from the server.
        TestBackend.await(plan::isFinishing);

        List<DialysisPlanBean> saved = TestBackend.api(DialysisPlanApi.class).getDialysisPlanList().blockingFirst().data;
        List<String> times = new ArrayList<>();
        for (PlanTimeBean t : saved.get(0).getList()) {
            times.add(t.getPlanTime());
        }
        // The three default times are six hours apart: 08:00, then 14:00, then 20:00.
        assertEquals("[08:00, 14:00, 20:00]", times.toString());
    }

    @Test
    public void aBoundDeviceMakesThePlanReadOnly() throws Exception {
        TestBackend.signIn("13800004007");
        // Seeds a one-exchange plan on the server, with mode 1 and a single time of 09:00.
        TestBackend.api(DialysisPlanApi.class).updatePlanTime(TestBackend.map("mode", 1, "timeList", new String[]{"09:00"}))
                .blockingFirst();
        // The stored code alone marks a device as bound here; nothing is bound on the server.
        SharedPrefsHelper.putString("com.zensatro.capdplus.code", "POD20261216007");
        MyDeviceActivity device = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        device.findViewById(R.id.plan_time_tv).performClick();
        TestBackend.await(() -> device.findViewById(R.id.tv_total_num) != null && "1次".equals(text(device, R.id.tv_total_num)));
        // With a device bound, the add-plan button is hidden and only the list of times is shown.
        assertEquals(View.GONE, device.findViewById(R.id.btn_add_plan).getVisibility());
        assertEquals(View.VISIBLE, device.findViewById(R.id.lv_dialysis_plan).getVisibility());
    }
}
