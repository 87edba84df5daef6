/*
 * Exercises the settings, ringtone, font-size, about, declaration and account-cancel screens under
 * Robolectric against a backend started once for the class. Tests that need an account each sign
 * in their own phone number. Screens are built through open; next consumes the next started
 * intent, and open(Intent) builds whatever class that intent names. Taps go through click, which
 * idles the main looper so dialogs and posted work settle, and confirmLatestDialog presses the
 * positive button of the newest alert. Results are checked in SharedPrefsHelper keys, in server
 * answers read through API interfaces, and in private fields read by reflection.
 */
package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.SharedPrefsHelper;
import com.suke.widget.SwitchButton;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.api.AppApi;
import com.zensatro.capdplus.api.AppVersionApi;
import com.zensatro.capdplus.api.LoginApi;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.view.activity.AboutCapdActivity;
import com.zensatro.capdplus.view.activity.AppFontSetActivity;
import com.zensatro.capdplus.view.activity.BlankActivity;
import com.zensatro.capdplus.view.activity.DeclarationActivity;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.LogoutActivity;
import com.zensatro.capdplus.view.activity.MainActivity;
import com.zensatro.capdplus.view.activity.MessageToneActivity;
import com.zensatro.capdplus.view.activity.ReviewActivity;
import com.zensatro.capdplus.view.activity.SettingActivity;
import com.zensatro.capdplus.widget.NavBar;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/**
 * Settings, ringtone, font size, version, declarations, sign-out, cancelling the account, the font-size theme
 * BaseActivity picks, and BaseActivity's presenter lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs once, before any test in the class.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so data a screen loads on
        // resume is already requested.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Intent intent) throws Exception {
        // The cast is unchecked: the caller's expected type is trusted, and a mismatch fails only
        // where the result is assigned. A null intent throws here.
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static Intent next(Activity activity) {
        // Consumes the intent; returns null when the screen started nothing.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static void confirmLatestDialog() {
        // Throws if no alert was ever shown. The button goes through click, so the dialog's
        // handler runs before the caller continues.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame; dialogs answer through it). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The HTML the screen put into its WebView. */
    private static String webText(Activity activity, int id) {
        // Only loadData calls are recorded here; null comes back if the screen has loaded no data
        // that way yet.
        ShadowWebView.LoadData data = Shadows.shadowOf((WebView) activity.findViewById(id)).getLastLoadData();
        return data == null ? null : data.data;
    }

    @Test
    public void notificationsOffStopsTheRingtoneChoiceAndOnAllowsIt() {
        // Each test signs in a different number, so server state from one test cannot affect
        // another.
        TestBackend.signIn("13800006701");
        // on a Xiaomi phone the switch goes to MiPush (Umeng's is turned off in MainTabsTest, the test of the Umeng branch)
        ShadowBuild.setManufacturer("Xiaomi");
        SettingActivity settings = open(SettingActivity.class, SettingActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        SwitchButton sw = settings.findViewById(R.id.switchButton);
        // The switch starts on for a fresh account.
        assertTrue(sw.isChecked());
        // toggle(false) flips the state without animation, and the switch's listener stores the
        // new value at once.
        sw.toggle(false);
        assertEquals(Boolean.FALSE, SharedPrefsHelper.get("com.zensatro.capdplus.message_switch", Boolean.class));
        click(settings.findViewById(R.id.messageBeepClick));
        // With notifications off, the ringtone row starts nothing and only toasts.
        assertNull(next(settings));
        assertEquals(settings.getString(R.string.message_no_buzz), ShadowToast.getTextOfLatestToast());

        sw.toggle(false);
        // Turning the switch back on stores true again, and the ringtone screen opens.
        assertEquals(Boolean.TRUE, SharedPrefsHelper.get("com.zensatro.capdplus.message_switch", Boolean.class));
        click(settings.findViewById(R.id.messageBeepClick));
        assertEquals(MessageToneActivity.class.getName(), next(settings).getComponent().getClassName());
        // the stored choice survives reopening the screen
        sw.toggle(false);
        // A newly built settings screen reads the stored value, so it must show off.
        assertFalse(((SwitchButton) open(SettingActivity.class, SettingActivity.getStartIntent(settings)).findViewById(R.id.switchButton)).isChecked());
    }

    /** The phone's notification sounds, one tone, as MediaStore lists them to RingtoneManager. */
    public static class Tones extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null projection falls back to the _id and title columns.
            String[] columns = projection != null ? projection : new String[]{"_id", "title"};
            MatrixCursor cursor = new MatrixCursor(columns);
            // Only the internal audio URI gets a row; any other URI gets an empty cursor with the
            // same columns.
            if (uri.toString().startsWith(MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString())) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // Each column is filled by name: _id gets 7, any column whose name begins with
                    // a double quote gets the internal URI string, and every other column gets the
                    // title.
                    row[i] = columns[i].equals("_id") ? (Object) 7L : columns[i].startsWith("\"") ? MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString() : "叮咚";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same audio type.
            return "audio/ogg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: inserts return null, and deletes and updates change 0
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aChosenRingtoneIsStored() throws Exception {
        Robolectric.setupContentProvider(Tones.class, MediaStore.AUTHORITY);
        // Each source gets a default MediaInfo, so preparing a tone for preview does not fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MessageToneActivity tones = open(MessageToneActivity.class, MessageToneActivity.newIntent(RuntimeEnvironment.getApplication()));
        ListView list = tones.findViewById(R.id.listView);
        // The list is filled asynchronously and must end with two entries.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Position 1 is the tone row the provider supplied.
        list.performItemClick(null, 1, 1);
        click(tones.findViewById(R.id.saveBeep));
        assertEquals("叮咚", SharedPrefsHelper.getString("com.zensatro.capdplus.message_ring_name"));
        // The stored URI is the internal URI plus "/" plus the row id, for example .../7.
        assertEquals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI + "/7", SharedPrefsHelper.getString("com.zensatro.capdplus.ringUri"));
        assertEquals(tones.getString(R.string.ring_release_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredRingtoneStaysWhenSavedAgainWithoutATap() throws Exception {
        Robolectric.setupContentProvider(Tones.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Both keys are stored in advance as if a tone had been picked before.
        SharedPrefsHelper.putString("com.zensatro.capdplus.message_ring_name", "叮咚");
        SharedPrefsHelper.putString("com.zensatro.capdplus.ringUri", MediaStore.Audio.Media.INTERNAL_CONTENT_URI + "/7");
        MessageToneActivity tones = open(MessageToneActivity.class, MessageToneActivity.newIntent(RuntimeEnvironment.getApplication()));
        ListView list = tones.findViewById(R.id.listView);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Saving without a selection must keep the stored URI rather than clearing or replacing
        // it.
        click(tones.findViewById(R.id.saveBeep));
        assertEquals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI + "/7", SharedPrefsHelper.getString("com.zensatro.capdplus.ringUri"));
    }

    @Test
    public void aChosenFontSizeIsStoredAndARestartOffered() throws Exception {
        TestBackend.signIn("13800006702");
        SettingActivity settings = open(SettingActivity.class, SettingActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        click(settings.findViewById(R.id.appFontClick));
        // The font screen is built from the intent the settings row started.
        AppFontSetActivity fonts = open(next(settings));
        click(fonts.findViewById(R.id.font_normal_rl));
        // Each choice is stored as soon as it is tapped, before the confirm button.
        assertEquals("标准", SharedPrefsHelper.getString("com.zensatro.capdplus.fonts"));
        click(fonts.findViewById(R.id.font_big_rl));
        assertEquals("大", SharedPrefsHelper.getString("com.zensatro.capdplus.fonts"));
        click(fonts.findViewById(R.id.font_confirm_btn));
        // Confirm only shows a dialog; the restart waits for its positive button.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // confirming restarts the app from its launcher, so every screen takes the new size
        confirmLatestDialog();
        assertTrue(fonts.isFinishing());
        // The restart goes through BlankActivity.
        assertEquals(BlankActivity.class.getName(), next(fonts).getComponent().getClassName());
        settings = open(SettingActivity.class, SettingActivity.getStartIntent(settings));
        // The reopened settings screen shows the stored size.
        assertEquals("大", ((TextView) settings.findViewById(R.id.app_font_tv)).getText().toString());
    }

    /** BaseActivity: "小" picks the small text theme, "标准" the middle one, anything else the big one. */
    @Test
    public void eachStoredFontSizeSelectsItsTextTheme() {
        // Parallel arrays: stored[i] must select styles[i].
        String[] stored = {"小", "标准", "大"};
        int[] styles = {R.style.TextSize_Small, R.style.TextSize_Middle, R.style.TextSize_Big};
        for (int i = 0; i < stored.length; i++) {
            SharedPrefsHelper.putString("com.zensatro.capdplus.fonts", stored[i]);
            Activity screen = open(AppFontSetActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppFontSetActivity.class));
            TypedValue value = new TypedValue();
            // With resolveRefs false, value.data keeps the id of the style the theme points at, so
            // it can be compared with the R.style ids.
            assertTrue(screen.getTheme().resolveAttribute(android.R.attr.textViewStyle, value, false));
            // The stored string is the failure message, naming the size that picked the wrong
            // style.
            assertEquals(stored[i], styles[i], value.data);
        }
    }

    @Test
    public void checkingTheVersionShowsItIsTheLatestOrOffersTheNewer() throws Exception {
        TestBackend.signIn("13800006703");
        // the manifest's version is the one the server has
        AboutCapdActivity about = open(AboutCapdActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutCapdActivity.class));
        // The screen prefixes the manifest version with "v ".
        assertEquals("v 1.0.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        click(about.findViewById(R.id.btn_check_version));
        TestBackend.await(() -> about.findViewById(R.id.tv_version_latest).getVisibility() == View.VISIBLE);
        // When the installed version is the latest, the check button hides and the latest-version
        // text shows.
        assertEquals(View.GONE, about.findViewById(R.id.btn_check_version).getVisibility());

        // an older install than the server's version is offered the download
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        // The expected download URL is read from the same API, called with version code 0.
        String url = TestBackend.api(AppVersionApi.class).getAppVersion(RuntimeEnvironment.getApplication().getPackageName(), 0, "0").blockingFirst().data.getUrl();
        AboutCapdActivity older = open(AboutCapdActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutCapdActivity.class));
        click(older.findViewById(R.id.btn_check_version));
        // The offer appears only after the server answers, so the test waits for a showing dialog.
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Confirming starts a VIEW intent on that URL.
        confirmLatestDialog();
        Intent download = next(older);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(url, download.getDataString());
        // An older install never shows the latest-version text.
        assertEquals(View.GONE, older.findViewById(R.id.tv_version_latest).getVisibility());
    }

    @Test
    public void aboutShowsThePrivacyDeclarationAndTheAfterSaleTerms() throws Exception {
        TestBackend.signIn("13800006704");
        // The expected HTML is fetched from the API and compared with what each WebView loaded.
        String privacy = (String) TestBackend.api(LoginApi.class).getDeclaration(new HashMap<>()).blockingFirst().data;
        String afterSale = (String) TestBackend.api(com.zensatro.capdplus.api.LogoutApi.class).getAfterSaleDeclaration(new HashMap<>()).blockingFirst().data;
        AboutCapdActivity about = open(AboutCapdActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutCapdActivity.class));
        // textView17 is the row that opens the privacy declaration.
        click(about.findViewById(R.id.textView17));
        DeclarationActivity declaration = open(next(about));
        TestBackend.await(() -> privacy.equals(webText(declaration, R.id.webView)));

        TextView termsRow = about.findViewById(R.id.tv_setting_logout);
        click(termsRow);
        LogoutActivity terms = open(next(about));
        TestBackend.await(() -> afterSale.equals(webText(terms, R.id.web_view)));
        // the row is labelled with what it opens
        assertEquals("售后服务条款", ((TextView) terms.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("售后服务条款", termsRow.getText().toString());
        // Opened from this row, the terms screen hides the account-cancel button.
        assertEquals(View.GONE, terms.findViewById(R.id.btn_cancel_account).getVisibility());
    }

    @Test
    public void signingOutForgetsTheAccountAndOpensLogin() throws Exception {
        TestBackend.signIn("13800006705");
        SettingActivity settings = open(SettingActivity.class, SettingActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        click(settings.findViewById(R.id.logout));
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        // Signing out finishes settings as well as opening login.
        assertTrue(settings.isFinishing());
        // The login flag and the stored patient are both removed, not just set to false or empty.
        assertNull(SharedPrefsHelper.get("com.zensatro.capdplus.login", Boolean.class));
        assertNull(SharedPrefsHelper.getObject(PatientDetailBean.class));
    }

    @Test
    public void cancellingAnUnboundAccountDeletesItOnTheServer() throws Exception {
        String phone = "13800006706";
        TestBackend.signIn(phone);
        // the Me page stores whether the account may be cancelled (no device, no hospital)
        Activity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXTRA_TAB, 3));
        // The Me page stores 1 once the server reports that the account may be cancelled.
        TestBackend.await(() -> Integer.valueOf(1).equals(SharedPrefsHelper.get("com.zensatro.capdplus.can_logout", Integer.class)));
        DeclarationActivity declaration = open(DeclarationActivity.class,
                new Intent(main, DeclarationActivity.class).putExtra("activity", "aboutCapd"));
        assertEquals(View.VISIBLE, declaration.findViewById(R.id.btn_cancel_account).getVisibility());
        click(declaration.findViewById(R.id.btn_cancel_account));
        LogoutActivity notice = open(next(declaration));
        // The cancel button first opens a notice screen; the request is sent only after its dialog
        // is confirmed.
        assertEquals("重要提醒", ((TextView) notice.findViewById(R.id.title_tv)).getText().toString());
        click(notice.findViewById(R.id.btn_cancel_account));
        confirmLatestDialog();
        // The notice finishes once the server answers the delete.
        TestBackend.await(() -> notice.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(notice).getComponent().getClassName());
        // the phone is unknown to the server again: signing in with it asks for a new registration
        HashMap<String, String> captcha = new HashMap<>();
        captcha.put("phone", phone);
        // A code is requested first, so the server has a code for this phone to check.
        TestBackend.api(LoginApi.class).sendCaptcha(captcha).blockingFirst();
        assertEquals(1, TestBackend.api(LoginApi.class).checkLogin(TestBackend.map("phone", phone, "captcha", StubServer.smsCode(phone)))
                .blockingFirst().data.getType());
    }

    @Test
    public void anAccountWithADeviceOrHospitalIsNotCancelled() throws Exception {
        TestBackend.signIn("13800006707");
        // With can_logout 0 stored, the notice's confirmation must not delete anything.
        SharedPrefsHelper.put("com.zensatro.capdplus.can_logout", 0);
        // The "tag" extra 1 opens the notice in its cancel form, with the cancel button.
        LogoutActivity notice = open(LogoutActivity.class, new Intent(RuntimeEnvironment.getApplication(), LogoutActivity.class).putExtra("tag", 1));
        click(notice.findViewById(R.id.btn_cancel_account));
        confirmLatestDialog();
        // The screen closes without starting login.
        assertTrue(notice.isFinishing());
        assertNull(next(notice));
        // The account still exists: fetching its base info still returns code 1.
        assertEquals(1, TestBackend.api(AppApi.class).getBaseUserInfo("").blockingFirst().code);
    }

    private static Object field(Class<?> owner, String name, Object target) throws Exception {
        // getDeclaredField finds only fields declared by owner itself, so the declaring class
        // (BaseActivity, BasePresenter) is passed instead of the runtime class.
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** BaseActivity attaches the presenter before init, forwards resume to it, and detaches it on destroy. */
    @Test
    public void theScreensPresenterFollowsItsLifecycle() throws Exception {
        TestBackend.signIn("13800006708");
        // Only create runs, so the checks that follow see the state before start and resume.
        ActivityController<ReviewActivity> controller = Robolectric.buildActivity(ReviewActivity.class).create();
        ReviewActivity screen = controller.get();
        Object presenter = field(BaseActivity.class, "presenter", screen);
        // The presenter already points back at the screen after create alone.
        assertSame(screen, field(BasePresenter.class, "view", presenter));
        // Before resume, the hint is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.review_hospital_rl).getVisibility());
        // onResume loads the doctors the patient may book with: none yet, so the "link a hospital" hint shows
        controller.start().resume();
        TestBackend.await(() -> screen.findViewById(R.id.review_hospital_rl).getVisibility() == View.VISIBLE);
        // The full teardown up to destroy is what detaches the presenter.
        controller.pause().stop().destroy();
        // Both links are cleared: the presenter's view and the screen's presenter.
        assertNull(field(BasePresenter.class, "view", presenter));
        assertNull(field(BaseActivity.class, "presenter", screen));
    }
}
