/*
 * Checks the Me page and the profile screens under Robolectric against TestBackend, with each test
 * signing in under its own phone number. Tests open screens with the open helpers and act with
 * click, which idles the main looper. They then wait with TestBackend.await for a toast, a text or
 * a server value, because server calls answer asynchronously. Results are read back from the
 * server through the API interfaces, as in serverProfile and relatives, and from values cached by
 * SharedPrefsHelper. Photos are supplied by answering the app's ACTION_GET_CONTENT request with a
 * file written to the cache directory, and SMS codes are read from StubServer.
 */
package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeto.utils.SharedPrefsHelper;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.api.AppApi;
import com.zensatro.capdplus.api.DeviceApi;
import com.zensatro.capdplus.api.FamilyRelationApi;
import com.zensatro.capdplus.api.LoginApi;
import com.zensatro.capdplus.api.PerfectInfoApi;
import com.zensatro.capdplus.api.RegisterApi;
import com.zensatro.capdplus.api.UserApi;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.model.entity.FamilyAccountListBean;
import com.zensatro.capdplus.model.entity.LoginDataBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.view.activity.CheckIdentityActivity;
import com.zensatro.capdplus.view.activity.DeclarationActivity;
import com.zensatro.capdplus.view.activity.MainActivity;
import com.zensatro.capdplus.view.activity.MyDeviceActivity;
import com.zensatro.capdplus.view.activity.PersonInfoActivity;
import com.zensatro.capdplus.view.activity.PersonalInfoActivity;
import com.zensatro.capdplus.view.activity.SettingGenderActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The Me page, editing the profile, the profile photo, family accounts, the identity check and
 * the legacy field-by-field profile editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Fixed bytes used as the picked photo where its content does not matter. ISO-8859-1 maps each
     * char below 256 to one byte of the same value, so the string becomes these bytes unchanged.
     */
    private static final byte[] PHOTO = "\u00ff\u00d8 a photo \u00ff\u00d9".getBytes(StandardCharsets.ISO_8859_1);

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void grantPermissions() {
        // Camera and storage are granted before each test for the photo pick and the identity
        // capture.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Builds an explicit intent to the class, for screens opened without a caller.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static <T extends Activity> T open(Intent intent) throws Exception {
        // Finds the activity class from the intent's component, so an intent another screen
        // started can be opened without naming its class. The caller's declared type must match
        // that class.
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted before the caller looks at the result.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        // The fragment's view must already exist, which mePage ensures by waiting.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The Me tab of the main screen, once it has shown the server's base info. */
    private static Fragment mePage() throws Exception {
        // EXTRA_TAB 3 opens the main screen on the Me tab, the fourth one.
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB, 3));
        Fragment me = main.getSupportFragmentManager().findFragmentById(R.id.fragment_person);
        // The page is ready once the base info is cached and the name field is filled; both arrive
        // from the server asynchronously.
        TestBackend.await(() -> SharedPrefsHelper.getObject(BaseUserInfo.class) != null && !text(me, R.id.tv_name).isEmpty());
        return me;
    }

    /** Answers the system picker that the gallery stand-in opened with a photo file. */
    private static void pickPhoto(FragmentActivity activity) throws Exception {
        pickPhoto(activity, PHOTO);
    }

    private static void pickPhoto(FragmentActivity activity, byte[] bytes) throws Exception {
        // Idles first so the request started by the tap has been recorded before it is taken.
        ShadowLooper.idleMainLooper();
        // The app's request must be an ACTION_GET_CONTENT start for a result, which is then
        // answered below.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // The same cache file name is reused, so a second pick overwrites the first photo's bytes
        // before the result is sent.
        File photo = new File(activity.getCacheDir(), "camera-roll.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }
        // The result is delivered against the original request intent, with the file's Uri as data
        // and RESULT_OK.
        Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper();
    }

    private static PatientDetailBean serverProfile(PatientDetailBean signedIn) {
        // Looks up the profile by the user id and phone number of the signed-in patient, as the
        // server now holds it.
        return TestBackend.api(RegisterApi.class).getRegisterDetail(signedIn.getUserId(), signedIn.getPhoneNum()).blockingFirst().data;
    }

    @Test
    public void theMePageShowsNameRoleAndVerificationAndOpensTheCheck() throws Exception {
        TestBackend.signIn("13800006801");
        Fragment me = mePage();
        assertEquals("王芳", text(me, R.id.tv_name));
        assertEquals("康源患者", text(me, R.id.tv_phone));
        assertEquals("待验证，点击扫码验证", text(me, R.id.tv_register_status));
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.tv_register_status).getVisibility());
        assertEquals(Boolean.FALSE, SharedPrefsHelper.get("com.zensatro.capdplus.doneRegist", Boolean.class));
        assertEquals(Integer.valueOf(1), SharedPrefsHelper.get("com.zensatro.capdplus.can_logout", Integer.class));
        click(me.getView().findViewById(R.id.tv_register_status));
        assertEquals(CheckIdentityActivity.class.getName(),
                Shadows.shadowOf(me.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A bound device marks registration done, forbids cancelling, and is handed to the device screen. */
    @Test
    public void aBoundDeviceShowsOnTheMePage() throws Exception {
        TestBackend.signIn("13800006802");
        // Code 1 means the server accepted the bind; the Me page then finds the bound device when
        // it loads.
        assertEquals(1, TestBackend.api(DeviceApi.class).bindDevice(TestBackend.map("productSn", "PD8802")).blockingFirst().code);
        Fragment me = mePage();
        // With a device, doneRegist becomes true and can_logout 0, unlike the false and 1 of the
        // previous test.
        assertEquals(Boolean.TRUE, SharedPrefsHelper.get("com.zensatro.capdplus.doneRegist", Boolean.class));
        assertEquals(Integer.valueOf(0), SharedPrefsHelper.get("com.zensatro.capdplus.can_logout", Integer.class));
        click(me.getView().findViewById(R.id.info_my_device));
        Intent device = Shadows.shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(MyDeviceActivity.class.getName(), device.getComponent().getClassName());
        // The device screen receives status 10001 and the bound serial number as extras.
        assertEquals(10001, device.getIntExtra("status", 0));
        assertEquals("PD8802", device.getStringExtra("device_code"));
    }

    /** A registered patient who completed the registration info, so the address rows show. */
    private static PatientDetailBean completedPatient(String phone) {
        // signIn returns the patient detail, which callers later use to look up the saved profile.
        PatientDetailBean detail = TestBackend.signIn(phone);
        // Fills in the registration info in one call; code 1 means the server saved it.
        assertEquals(1, TestBackend.api(PerfectInfoApi.class).savePerfectInfo(TestBackend.map("birthday", "1970-05-12",
                "inDate", "2020-03-01", "followUpHospital", "HC001", "province", "北京", "addressArea", "示例区",
                "address", "健康路2号")).blockingFirst().code);
        // Caches the updated profile so that screens reading the cached copy see the address rows.
        SharedPrefsHelper.putObject(serverProfile(detail));
        return detail;
    }

    @Test
    public void editedSexAndAddressAreSubmitted() throws Exception {
        PatientDetailBean patient = completedPatient("13800006803");
        PersonInfoActivity info = open(PersonInfoActivity.class);
        // The profile screen is ready once the name from the server shows.
        TestBackend.await(() -> "王芳".equals(text(info, R.id.tv_name)));
        assertEquals("女", text(info, R.id.tv_sex));
        click(info.findViewById(R.id.rly_sex));
        // The sex row starts SettingGenderActivity. Its intent is kept, so the result can be
        // matched to it below.
        Intent pick = Shadows.shadowOf(info).getNextStartedActivity();
        SettingGenderActivity gender = open(SettingGenderActivity.class, pick);
        click(gender.findViewById(R.id.tv_man));
        click(gender.findViewById(R.id.right_tv));
        // The gender screen's result code and data are handed back to the profile screen by hand,
        // under the intent that started it.
        Shadows.shadowOf(info).receiveResult(pick, Shadows.shadowOf(gender).getResultCode(), Shadows.shadowOf(gender).getResultIntent());
        assertEquals("男", text(info, R.id.tv_sex));
        ((EditText) info.findViewById(R.id.et_detail_address)).setText("幸福路8号 3单元");
        click(info.findViewById(R.id.tv_submit));
        TestBackend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        PatientDetailBean saved = serverProfile(patient);
        // Sex 1 is what picking tv_man stores; the screen showed 女 before the change.
        assertEquals(1, saved.getUserSex());
        // The space inside the new address is kept as typed.
        assertEquals("幸福路8号 3单元", saved.getAddress());
    }

    @Test
    public void anAddressWithSpecialCharactersIsRefused() throws Exception {
        PatientDetailBean patient = completedPatient("13800006804");
        PersonInfoActivity info = open(PersonInfoActivity.class);
        TestBackend.await(() -> "王芳".equals(text(info, R.id.tv_name)));
        ((EditText) info.findViewById(R.id.et_detail_address)).setText("幸福路8号#3");
        // The # character counts as special. The toast appears right away, before any request.
        click(info.findViewById(R.id.tv_submit));
        assertEquals("详细地址不能包含特殊字符！", ShadowToast.getTextOfLatestToast());
        // Idling lets any posted work run first, so a request sent anyway would show in the
        // address checked next.
        ShadowLooper.idleMainLooper();
        assertEquals("健康路2号", serverProfile(patient).getAddress());
    }

    /** A one-colour PNG picture. */
    private static byte[] photo(int colour) {
        // A 16 by 16 bitmap filled with one colour, so every pixel, the centre included, has that
        // colour.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the colour comes back exactly when the picture is decoded.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Waits until the Me page's avatar shows a picture of this colour in its middle. */
    private static void awaitAvatar(Fragment me, int colour) throws Exception {
        ImageView avatar = me.getView().findViewById(R.id.iv_personal_img);
        TestBackend.await(() -> {
            if (!(avatar.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
            // Only the centre pixel is compared, because a circle crop changes the corners.
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == colour;
        });
    }

    /** Picks a photo on the Me page; returns the avatar url the server then stores, once the page has reloaded it. */
    private static String pickAvatar(Fragment me, byte[] photo, String before) throws Exception {
        click(me.getView().findViewById(R.id.iv_personal_img));
        pickPhoto(me.getActivity(), photo);
        TestBackend.await(() -> {
            // Polls until the server's head url is set and differs from before. With before as
            // null, any non-empty url counts.
            String url = TestBackend.api(AppApi.class).getBaseUserInfo("").blockingFirst().data.getHeadUrl();
            return url != null && !url.isEmpty() && !url.equals(before);
        });
        String headUrl = TestBackend.api(AppApi.class).getBaseUserInfo("").blockingFirst().data.getHeadUrl();
        // Downloads the stored photo and compares it byte for byte, read as ISO-8859-1 so each
        // byte becomes one char.
        try (InputStream in = new URL(headUrl).openStream()) {
            assertEquals(new String(photo, StandardCharsets.ISO_8859_1), okio.Okio.buffer(okio.Okio.source(in)).readString(StandardCharsets.ISO_8859_1));
        }
        // the page reloads the base info after saving the new avatar
        TestBackend.await(() -> headUrl.equals(SharedPrefsHelper.getObject(BaseUserInfo.class).getHeadUrl()));
        return headUrl;
    }

    /** Native graphics: Glide's circle crop is really drawn, so the avatar's colour can be read. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPhotoBecomesTheAvatar() throws Exception {
        TestBackend.signIn("13800006805");
        Fragment me = mePage();
        // The first pick passes null, so any stored url ends the wait.
        String first = pickAvatar(me, photo(Color.RED), null);
        awaitAvatar(me, Color.RED);
        // a second photo replaces the first, on the page and when the app starts again
        pickAvatar(me, photo(Color.BLUE), first);
        awaitAvatar(me, Color.BLUE);
        // A freshly opened main screen must also show the blue avatar, loaded from the server.
        awaitAvatar(mePage(), Color.BLUE);
    }

    @Test
    public void anIdCardPhotoGoesToTheIdentityCheck() throws Exception {
        TestBackend.signIn("13800006806");
        CheckIdentityActivity check = open(CheckIdentityActivity.class);
        // capture_tv starts the picker that pickPhoto then answers.
        click(check.findViewById(R.id.capture_tv));
        pickPhoto(check);
        // the OCR stand-in answers without recognising anything: the app reports the photo as submitted
        TestBackend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static List<FamilyAccountListBean> relatives() {
        // An empty map lists all relatives of the signed-in patient.
        return TestBackend.api(FamilyRelationApi.class).getRelationList(new HashMap<>()).blockingFirst().data;
    }

    private static Activity addFamilyScreen(String name, String phone) throws Exception {
        Fragment me = mePage();
        click(me.getView().findViewById(R.id.info_family_account));
        // The family account screen is opened from the intent the Me page started.
        Activity family = open(Shadows.shadowOf(me.getActivity()).getNextStartedActivity());
        click(family.findViewById(R.id.btnAddAccount));
        Activity add = open(Shadows.shadowOf(family).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.et_family_name)).setText(name);
        // rb_children picks the relation the tests later read back as code 1.
        click(add.findViewById(R.id.rb_children));
        ((EditText) add.findViewById(R.id.et_family_phone)).setText(phone);
        return add;
    }

    @Test
    public void aRelativeIsAddedWithTheirSmsCodeAndRemovedAgain() throws Exception {
        TestBackend.signIn("13800006807");
        String relative = "13800006817";
        Activity add = addFamilyScreen("李明", relative);
        // Sending the code makes StubServer record it for that number, which the test then reads
        // to type it in.
        click(add.findViewById(R.id.btn_send_code));
        TestBackend.await(() -> StubServer.smsCode(relative) != null);
        ((EditText) add.findViewById(R.id.et_input_code)).setText(StubServer.smsCode(relative));
        click(add.findViewById(R.id.btn_add_account));
        TestBackend.await(() -> "添加亲情号码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, relatives().size());
        assertEquals(relative, relatives().get(0).getRelationPhone());
        assertEquals("李明", relatives().get(0).getRelationName());
        // Choosing rb_children is saved as relation code 1.
        assertEquals("1", relatives().get(0).getRelationCode());

        // A fresh family account screen loads the list from the server.
        Activity family = open(new Intent(RuntimeEnvironment.getApplication(), com.zensatro.capdplus.view.activity.FamilyAccountActivity.class));
        ListView list = family.findViewById(R.id.lvFamilyAccount);
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        // The delete button sits on a row view built by getView; it opens a dialog whose positive
        // button removes the relative.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The adapter empties once the server has removed the relative.
        TestBackend.await(() -> list.getAdapter().getCount() == 0);
        assertTrue(relatives().isEmpty());
        // the empty text shows: it and every view around it are visible
        assertTrue(family.findViewById(R.id.tvEmptyFamilyAccount).isShown());
    }

    @Test
    public void aWrongSmsCodeAddsNoRelative() throws Exception {
        TestBackend.signIn("13800006808");
        String relative = "13800006818";
        Activity add = addFamilyScreen("李明", relative);
        click(add.findViewById(R.id.btn_send_code));
        TestBackend.await(() -> StubServer.smsCode(relative) != null);
        ((EditText) add.findViewById(R.id.et_input_code)).setText("000000".equals(StubServer.smsCode(relative)) ? "111111" : "000000");
        // The typed code differs from the one sent: it is 000000 unless that was the sent code,
        // and 111111 in that case.
        click(add.findViewById(R.id.btn_add_account));
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(relatives().isEmpty());
    }

    @Test
    public void theRelativeAddedIsTheNumberWhoseCodeWasChecked() throws Exception {
        TestBackend.signIn("13800006813");
        String relative = "13800006823";
        Activity add = addFamilyScreen("李明", relative);
        click(add.findViewById(R.id.btn_send_code));
        TestBackend.await(() -> StubServer.smsCode(relative) != null);
        ((EditText) add.findViewById(R.id.et_input_code)).setText(StubServer.smsCode(relative));
        // performClick without idling, so the phone field can be changed while the code check is
        // still running.
        add.findViewById(R.id.btn_add_account).performClick();
        // edited while the code is being checked
        ((EditText) add.findViewById(R.id.et_family_phone)).setText("13800006833");
        TestBackend.await(() -> "添加亲情号码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved relative is the number whose code was checked, not the one typed afterwards.
        assertEquals(relative, relatives().get(0).getRelationPhone());
    }

    @Test
    public void aRelativesNameMustBeChinese() throws Exception {
        TestBackend.signIn("13800006809");
        Activity add = addFamilyScreen("Li Ming", "13800006819");
        ((EditText) add.findViewById(R.id.et_input_code)).setText("123456");
        // The name check fails before anything is sent; the toast names the rule.
        click(add.findViewById(R.id.btn_add_account));
        assertEquals("姓名只能输入中文和中文格式的点·！", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // The number has no recorded code, so the tap did not send one, and nothing was added.
        assertNull(StubServer.smsCode("13800006819"));
        assertTrue(relatives().isEmpty());
    }

    /** A relative signed in with their own phone sees the patient's accounts but may neither add, remove nor cancel. */
    @Test
    public void aRelativeCanNeitherChangeFamilyAccountsNorCancelTheAccount() throws Exception {
        TestBackend.signIn("13800006812");
        String relative = "13800006822";
        // The relative is added straight through the API, with relation code 2, after a code is
        // sent to that number.
        TestBackend.api(FamilyRelationApi.class).sendMessage(TestBackend.map("phoneNum", relative)).blockingFirst();
        assertEquals(1, TestBackend.api(FamilyRelationApi.class).addRelation(TestBackend.map("relationPhone", relative,
                "relationName", "李明", "relationCode", 2)).blockingFirst().code);
        // the relative's login, stored as LoginActivity stores it
        HashMap<String, String> captcha = new HashMap<>();
        captcha.put("phone", relative);
        TestBackend.api(LoginApi.class).sendCaptcha(captcha).blockingFirst();
        // The relative signs in with the code StubServer recorded for the captcha request just
        // sent.
        LoginDataBean login = TestBackend.api(LoginApi.class).checkLogin(TestBackend.map("phone", relative,
                "captcha", StubServer.smsCode(relative))).blockingFirst().data;
        // The relation flag, token and phone are stored under the keys the screens read, so what
        // follows runs as the relative.
        SharedPrefsHelper.put("com.zensatro.capdplus.isRelation", login.getIsRelation());
        SharedPrefsHelper.putString("com.zensatro.capdplus.loginAccessToken", login.getAccessToken());
        SharedPrefsHelper.putString("com.zensatro.capdplus.phonenum", relative);
        Fragment me = mePage();
        // Signed in as the relative, the Me page still shows the patient's name.
        assertEquals("王芳", text(me, R.id.tv_name));
        click(me.getView().findViewById(R.id.info_family_account));
        Activity family = open(Shadows.shadowOf(me.getActivity()).getNextStartedActivity());
        ListView list = family.findViewById(R.id.lvFamilyAccount);
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        click(family.findViewById(R.id.btnAddAccount));
        // Adding is refused with a toast, and no screen is started.
        assertEquals("亲情账号不能添加其他账号", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(family).getNextStartedActivity());
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.delete));
        // Deleting is refused too, and the server keeps its one relative.
        assertEquals("该亲情账号不能做取消操作", ShadowToast.getTextOfLatestToast());
        assertEquals(1, relatives().size());
        // Opened with activity set to aboutCapd, the declaration screen hides the cancel button
        // from a relative.
        Activity declaration = open(DeclarationActivity.class, new Intent(family, DeclarationActivity.class).putExtra("activity", "aboutCapd"));
        assertEquals(View.GONE, declaration.findViewById(R.id.btn_cancel_account).getVisibility());
    }

    /** The legacy editor, opened as the Me page would, once it shows the server's profile. */
    private static PersonalInfoActivity legacyEditor() throws Exception {
        // the Me page keeps the base info, the profile screen the edit form the field screens start from
        Fragment me = mePage();
        // info_personal starts the profile screen, which is opened from that intent.
        click(me.getView().findViewById(R.id.info_personal));
        PersonInfoActivity info = open(Shadows.shadowOf(me.getActivity()).getNextStartedActivity());
        TestBackend.await(() -> "王芳".equals(text(info, R.id.tv_name)));
        // nothing opens the legacy editor: it gets the avatar path the Me page hands on
        PersonalInfoActivity legacy = open(PersonalInfoActivity.class, new Intent(info, PersonalInfoActivity.class)
                .putExtra("headPath", info.getExternalCacheDir() + "/files//crop/head.jpeg"));
        // The legacy editor is ready once its name field shows the server's name.
        TestBackend.await(() -> "王芳".equals(text(legacy, R.id.tvName)));
        return legacy;
    }

    /** The legacy editor: PersonalInfoActivity lists the fields, each Setting screen saves one. */
    @Test
    public void theLegacyEditorSavesTheAddress() throws Exception {
        PatientDetailBean patient = completedPatient("13800006810");
        PersonalInfoActivity legacy = legacyEditor();
        assertEquals("健康路2号", text(legacy, R.id.tvAddress));
        click(legacy.findViewById(R.id.tvAddress));
        // Tapping the address row starts the address setting screen, filled with the current
        // address.
        Activity address = open(Shadows.shadowOf(legacy).getNextStartedActivity());
        assertEquals("健康路2号", text(address, R.id.etAddress));
        ((EditText) address.findViewById(R.id.etAddress)).setText("幸福路9号");
        click(address.findViewById(R.id.right_tv));
        // The setting screen finishes after the server has accepted the save.
        TestBackend.await(address::isFinishing);
        assertEquals("幸福路9号", serverProfile(patient).getAddress());
    }

    @Test
    public void theLegacyNameScreenSavesOnlyAChineseName() throws Exception {
        PatientDetailBean patient = TestBackend.signIn("13800006811");
        PersonalInfoActivity legacy = legacyEditor();
        click(legacy.findViewById(R.id.tvName));
        // Tapping the name row starts the name setting screen.
        Activity name = open(Shadows.shadowOf(legacy).getNextStartedActivity());
        ((EditText) name.findViewById(R.id.et_name)).setText("Wang Fang");
        click(name.findViewById(R.id.right_tv));
        // A Latin name is refused with a toast, and the screen stays open for another try.
        assertEquals("只能输入中文和中文格式的点·！", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_name)).setText("王小芳");
        click(name.findViewById(R.id.right_tv));
        TestBackend.await(name::isFinishing);
        assertEquals("王小芳", serverProfile(patient).getUserName());
    }

    @Test
    public void theLegacyEducationScreenSavesThePickedLevel() throws Exception {
        TestBackend.signIn("13800006813");
        PersonalInfoActivity legacy = legacyEditor();
        click(legacy.findViewById(R.id.tvEducation));
        Activity education = open(Shadows.shadowOf(legacy).getNextStartedActivity());
        click(education.findViewById(R.id.tv_education));
        // Picks position 4 in the dialog's list, which shows as 本科.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 4, 4);
        assertEquals("本科", text(education, R.id.tv_education));
        click(education.findViewById(R.id.right_tv));
        // The level is saved as its place counted from 1: position 4 becomes code 5.
        TestBackend.await(education::isFinishing);
        // the level goes as its code, the option's place in the list
        assertEquals("5", TestBackend.api(UserApi.class).getUserSettingInfo().blockingFirst().data.getEducation());
    }

    @Test
    public void theLegacyEmailScreenSavesTheNewAddress() throws Exception {
        TestBackend.signIn("13800006814");
        PersonalInfoActivity legacy = legacyEditor();
        click(legacy.findViewById(R.id.tvEmail));
        Activity email = open(Shadows.shadowOf(legacy).getNextStartedActivity());
        ((EditText) email.findViewById(R.id.et_email)).setText("wangfang@example.com");
        click(email.findViewById(R.id.right_tv));
        // The screen finishes once the server has accepted the email.
        TestBackend.await(email::isFinishing);
        assertEquals("wangfang@example.com", TestBackend.api(UserApi.class).getUserSettingInfo().blockingFirst().data.getEmail());
    }

    /** Each Setting screen starts from the cached profile, so a saved field must stay in it for the next one. */
    @Test
    public void aSavedStartDateIsKeptWhenTheAddressIsSavedNext() throws Exception {
        PatientDetailBean patient = completedPatient("13800006816");
        PersonalInfoActivity legacy = legacyEditor();
        click(legacy.findViewById(R.id.tvDialysisAge));
        Activity age = open(Shadows.shadowOf(legacy).getNextStartedActivity());
        // Picks a start date on the dialysis-age screen, which saves it before the address screen
        // opens.
        RegisterTest.pickDate(age, R.id.tv_dialysis_age, 2019, 5, 6);
        click(age.findViewById(R.id.right_tv));
        TestBackend.await(age::isFinishing);
        click(legacy.findViewById(R.id.tvAddress));
        Activity address = open(Shadows.shadowOf(legacy).getNextStartedActivity());
        ((EditText) address.findViewById(R.id.etAddress)).setText("幸福路9号");
        click(address.findViewById(R.id.right_tv));
        // The address save starts from the cached profile, so the start date saved first must be
        // on the server afterwards.
        TestBackend.await(address::isFinishing);
        assertEquals("幸福路9号", serverProfile(patient).getAddress());
        assertEquals("2019-05-06", serverProfile(patient).getInDate());
    }

    @Test
    public void aStartDateOfOnlyYearAndMonthShowsTheDialysisAge() throws Exception {
        TestBackend.signIn("13800006815");
        // The start date holds only a year and a month.
        assertEquals(1, TestBackend.api(PerfectInfoApi.class).savePerfectInfo(TestBackend.map("inDate", "2020-03")).blockingFirst().code);
        PersonalInfoActivity legacy = legacyEditor();
        LocalDate today = LocalDate.now();
        // The age is counted in months from the stored month to today's. For example, a today four
        // years later, in the fourth month, gives 4 * 12 + 4 - 3 = 49个月.
        assertEquals(((today.getYear() - 2020) * 12 + today.getMonthValue() - 3) + "个月", text(legacy, R.id.tvDialysisAge));
    }
}
