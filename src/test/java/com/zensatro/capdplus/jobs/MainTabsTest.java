/*
 * Opens MainActivity under Robolectric against TestBackend after a fresh sign-in per test, then
 * checks what the main screen shows. It covers which fragment each tab makes visible and the
 * colour of each label, the unread counts loaded from the server, and the dots and reloads that
 * push messages trigger. Pushes arrive two ways: miPush broadcasts the intent the MiPush receiver
 * listens for, while the last test hands a message straight to Umeng's handler. click and miPush
 * idle the main looper after acting, so UI work posted by a click or a receiver has run before the
 * assertions.
 */
package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.calmeto.utils.SharedPrefsHelper;
import com.suke.widget.SwitchButton;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.helper.PushHelper;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.api.ExpertApi;
import com.zensatro.capdplus.view.activity.AffiliatedHospitalActivity;
import com.zensatro.capdplus.view.activity.MainActivity;
import com.zensatro.capdplus.view.activity.SettingActivity;
import com.zensatro.capdplus.view.fragment.CapdFragment;
import com.zensatro.capdplus.view.fragment.FragmentMe;
import com.zensatro.capdplus.view.fragment.FragmentTool;
import com.zensatro.capdplus.view.fragment.HealthEducationFragment;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main screen: each tab opens its page (record, news, tools, me), the unread badges, and push
 * notifications lighting and refreshing them; on a phone with Umeng push, notifications turned off.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void grantPermissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static MainActivity openMain(String phone) {
        TestBackend.signIn(phone);
        // setup drives the activity through create, start and resume, so its fragments and views
        // exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main thread before the caller checks the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    /** A notification as the MiPush SDK hands it to the manifest's receiver. */
    static void miPush(String code) {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is limited to the app's own package. It carries a MiPushMessage whose
        // extra map holds the code under the key code, stored under
        // PushMessageReceiver.KEY_MESSAGE.
        app.sendBroadcast(new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.KEY_MESSAGE, new MiPushMessage(Collections.singletonMap("code", code))));
        // Robolectric delivers broadcasts through the main looper, so idling it runs the receiver
        // before miPush returns.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachTabOpensItsPage() throws Exception {
        MainActivity main = openMain("13800003401");
        int[] tabs = {R.id.tab_menu_record_ly, R.id.tab_menu_news_ly, R.id.tab_menu_tool_ly, R.id.tab_menu_person_ly};
        int[] labels = {R.id.tab_menu_record_tv, R.id.tab_menu_news_tv, R.id.tab_menu_tool_tv, R.id.tab_menu_person_tv};
        int[] pages = {R.id.fragment_record, R.id.fragment_news, R.id.fragment_tool, R.id.fragment_person};
        Class<?>[] types = {CapdFragment.class, HealthEducationFragment.class, FragmentTool.class, FragmentMe.class};
        // Walks the tabs backwards, so the first click lands on the Me tab rather than on the
        // first tab.
        for (int t = tabs.length - 1; t >= 0; t--) {
            click(main.findViewById(tabs[t]));
            for (int p = 0; p < pages.length; p++) {
                // All four fragments stay in the fragment manager. Only the one for the clicked
                // tab is visible, and only its label takes colorPrimary; the rest use
                // text_default.
                Fragment page = main.getSupportFragmentManager().findFragmentById(pages[p]);
                assertEquals(types[p], page.getClass());
                // The message names the tab and page indexes, so a failure shows which pair
                // disagreed.
                assertEquals("tab " + t + " page " + p, p == t, page.isVisible());
                assertEquals(ContextCompat.getColor(main, p == t ? R.color.colorPrimary : R.color.text_default),
                        ((TextView) main.findViewById(labels[p])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void unreadBadgesShowTheCounts() throws Exception {
        MainActivity main = openMain("13800003402");
        TextView experts = main.findViewById(R.id.readexpnums);
        TextView knowledge = main.findViewById(R.id.readkonwnums);
        // Both counts come from the server after start-up, so the test waits until the texts read
        // 2 and 3 at the same time.
        TestBackend.await(() -> "2".equals(experts.getText().toString()) && "3".equals(knowledge.getText().toString()));
        assertEquals(View.VISIBLE, experts.getVisibility());
        assertEquals(View.VISIBLE, knowledge.getVisibility());
        // the news tab's badge sums the unread articles (2) and questionnaires (1) its lists report
        TextView news = main.findViewById(R.id.tab_menu_news_num);
        TestBackend.await(() -> "3".equals(news.getText().toString()));
        assertEquals(View.VISIBLE, news.getVisibility());
        // articlenum and papernum hold the two parts of the news tab's sum: 2 + 1 = 3.
        assertEquals("2", ((TextView) main.findViewById(R.id.articlenum)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.papernum)).getText().toString());
    }

    @Test
    public void pushCodesLightTheHospitalAndRevisitDots() throws Exception {
        MainActivity main = openMain("13800003403");
        View hospitalDot = main.findViewById(R.id.littlereddot);
        View revisitDot = main.findViewById(R.id.littlered);
        // Before any push the hospital dot is hidden, so the change below comes from the push.
        assertEquals(View.GONE, hospitalDot.getVisibility());
        miPush("1002");
        assertEquals(View.VISIBLE, hospitalDot.getVisibility());
        // Code 1002 lights only the hospital dot. The revisit dot stays hidden until code 1006
        // arrives.
        assertEquals(View.GONE, revisitDot.getVisibility());
        miPush("1006");
        assertEquals(View.VISIBLE, revisitDot.getVisibility());

        // opening the hospital entry clears its dot
        click(main.findViewById(R.id.tab_menu_tool_ly));
        click(main.findViewById(R.id.tool_hospital));
        assertEquals(View.GONE, hospitalDot.getVisibility());
        // The hospital entry also starts AffiliatedHospitalActivity.
        assertEquals(AffiliatedHospitalActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushOfNewContentReloadsTheCounts() throws Exception {
        MainActivity main = openMain("13800003404");
        TextView experts = main.findViewById(R.id.readexpnums);
        // Waits for the first load of the expert count, so the later hide can only come from a
        // reload.
        TestBackend.await(() -> "2".equals(experts.getText().toString()));
        for (String id : new String[]{"E1", "E2"}) {
            // Opens both expert items on the server. The badge keeps its old count until something
            // reloads it.
            TestBackend.api(ExpertApi.class).getExpertDetail(id).blockingFirst();
        }
        // The badge hides only after the 1008 push, which shows the push made the screen reload
        // the counts.
        miPush("1008");
        TestBackend.await(() -> experts.getVisibility() == View.GONE);
    }

    @Test
    public void umengNotificationLightsTheRevisitDotAndTheSettingsTurnUmengOff() throws Exception {
        // The push SDK's channel hands intents to its own services ten seconds after it starts, by bindService where
        // the app targets API 26 or later (a target it caches in com.taobao.accs.utl.k.b), so in a later test, where
        // Robolectric answers without the component name the SDK reads. Told a target of 25, it starts them instead.
        ReflectionHelpers.setStaticField(com.taobao.accs.utl.k.class, "b", 25);
        // phones other than Xiaomi start Umeng push in App.onCreate (TestApp runs as a Xiaomi phone)
        PushHelper.initPush(RuntimeEnvironment.getApplication());
        MainActivity main = openMain("13800003405");
        View revisitDot = main.findViewById(R.id.littlered);
        // The message is built from JSON whose extra field carries code 1004. It goes to the
        // handler that PushAgent holds, as a received notification would.
        UMessage message = new UMessage(new JSONObject("{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"复诊\",\"text\":\"复诊提醒\"},"
                + "\"extra\":{\"code\":\"1004\"}}"));
        ((UmengMessageHandler) PushAgent.getInstance(main).getMessageHandler()).dealWithNotificationMessage(main, message);
        // Idling lets the handler's posted UI work run before the dot is checked.
        ShadowLooper.idleMainLooper();
        // The Umeng path lights the same revisit dot as a MiPush message.
        assertEquals(View.VISIBLE, revisitDot.getVisibility());

        // on such a phone, turning notifications off in the settings goes to Umeng
        ShadowBuild.setManufacturer("HUAWEI");
        // Built from the start intent SettingActivity makes itself. The manufacturer set just
        // before puts the notification switch on the Umeng path.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.getStartIntent(main)).setup().get();
        ((SwitchButton) settings.findViewById(R.id.switchButton)).toggle(false);
        // Idling runs the switch's listener before the stored value is read.
        ShadowLooper.idleMainLooper();
        // Turning the switch off must store false under message_switch.
        assertEquals(Boolean.FALSE, SharedPrefsHelper.get("com.zensatro.capdplus.message_switch", Boolean.class));
    }
}
