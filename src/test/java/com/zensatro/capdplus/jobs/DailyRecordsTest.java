/*
 * Drives the app's daily-record screens under Robolectric against the in-process backend, which
 * TestBackend.start launches once per class. Each test signs in a patient with its own phone
 * number and seeds any records it needs straight through the api interfaces. It then opens the
 * real activity, or MainActivity's record tab, for today, types and clicks through its views, and
 * checks both what the screen shows and what the backend stored. Answers arrive on other threads,
 * so every check of a loaded value goes through TestBackend.await, which keeps idling the main
 * looper. click and tap also idle it, so posted work runs before the next step.
 */
package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;


import com.zensatro.capdplus.R;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.api.BloodPressureApi;
import com.zensatro.capdplus.api.DialysisDataApi;
import com.zensatro.capdplus.api.TodayDataApi;
import com.zensatro.capdplus.api.UrineApi;
import com.zensatro.capdplus.api.WaterApi;
import com.zensatro.capdplus.api.WeightApi;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.model.entity.DialysisDataBean;
import com.zensatro.capdplus.model.entity.UrineBean;
import com.zensatro.capdplus.model.entity.WaterBean;
import com.zensatro.capdplus.model.entity.WeightBean;
import com.zensatro.capdplus.view.activity.BloodPressureActivity;
import com.zensatro.capdplus.view.activity.DialysisActivity;
import com.zensatro.capdplus.view.activity.MainActivity;
import com.zensatro.capdplus.view.activity.UrineActivity;
import com.zensatro.capdplus.view.activity.WaterActivity;
import com.zensatro.capdplus.view.activity.WeightActivity;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Daily records: today's summary and its cards, a dialysis exchange, blood pressure, weight,
 * fluid intake, urine output and the "no urine" switch, each driven through its real screen against the
 * stand-in backend, with the rules those screens and presenters apply before and after a save.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRecordsTest {
    /**
     * Taken once in ISO form, like 2026-12-16. It is passed as the pdDate extra and api argument,
     * and stored start times are compared against it with a time appended.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * Must run before the first test builds its application, since App.onCreate reads the backend
     * address from the properties set here.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void setUp() {
        // Granted before each test because Robolectric gives every test a new application whose
        // permissions start out ungranted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ---- helpers ----

    /** Each test signs in its own patient, so the records of one test never meet another's. */
    private static void patient(int n) {
        // Pads n to two digits, so patient(7) signs in 13800020707 and patient(33) signs in
        // 13800020733. Each test uses its own n, which keeps its phone and its records apart from
        // every other test.
        TestBackend.signIn("138000207" + (n < 10 ? "0" : "") + n);
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its first loads are
        // already sent when this returns. The pdDate extra chooses the day the screen shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("pdDate", TODAY);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // root does not contain it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /** Clicks, then lets ButterKnife's click guard, posted on the main looper, open again for the next click. */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap where the view reads raw touches. */
    private static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        // Both events share one down time, with the up event 50 ms later. They land at (5, 5),
        // inside the view, with no meta keys, so the view sees a short tap rather than a long
        // press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Lets anything the tap posted, such as filling the input from the row, run before the
        // caller checks it.
        ShadowLooper.idleMainLooper();
    }

    /** Gives a screen's repeated loads, whose answers look alike, time to arrive (the backend is in-process). */
    private static void settle() throws InterruptedException {
        // The deadline is fixed before the wait, and await idles the main looper every 20 ms until
        // it passes. That gives about half a second of answers being delivered.
        long until = System.currentTimeMillis() + 500;
        TestBackend.await(() -> System.currentTimeMillis() > until);
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String toast() {
        // Only the most recent toast is returned. A check right after a click therefore sees the
        // toast that click raised, or an older one if it raised none.
        return ShadowToast.getTextOfLatestToast();
    }

    /** A page of the record tab: "today" or "review" (the diary). */
    private static View recordPage(MainActivity main, String tag) {
        // The record tab holds its pages as child fragments tagged "today" and "review". The
        // review page exists only after its tab is chosen, so looking it up earlier throws
        // NullPointerException.
        Fragment record = main.getSupportFragmentManager().findFragmentById(R.id.fragment_record);
        return record.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String dayText(View page, int barId) {
        // Each summary card has its own data_text child, so the search is limited to the card
        // given by barId.
        return text(page.findViewById(barId), R.id.data_text);
    }

    private static List<DialysisDataBean> exchanges() {
        // Read straight from the backend, with a blocking call and the signed-in token, so each
        // check sees what a save stored, whatever the screen shows.
        return TestBackend.api(DialysisDataApi.class).getDataList(Collections.singletonMap("pdDate", TODAY)).blockingFirst().data;
    }

    private static List<BloodPressureItemBean> pressures() {
        return TestBackend.api(BloodPressureApi.class).getBloodList(TestBackend.map("pdDate", TODAY)).blockingFirst().data;
    }

    private static List<WeightBean> weights() {
        return TestBackend.api(WeightApi.class).getWeightList(TestBackend.map("pdDate", TODAY)).blockingFirst().data;
    }

    private static List<WaterBean> waters() {
        return TestBackend.api(WaterApi.class).getWaterBeanList(TestBackend.map("pdDate", TODAY)).blockingFirst().data;
    }

    private static List<UrineBean> urines() {
        return TestBackend.api(UrineApi.class).getUrineBeanList(TestBackend.map("pdDate", TODAY)).blockingFirst().data;
    }

    private static Integer urineStatus() {
        // getUrineStatus is an Integer that may be null, so callers compare with
        // Integer.valueOf(n).equals(...) rather than ==.
        return TestBackend.api(TodayDataApi.class).getCurrentData(TestBackend.map("pdDate", TODAY)).blockingFirst().data.getUrineStatus();
    }

    // ---- today's summary ----

    @Test
    public void todaySummaryShowsTheDaysRecordsAndOpensTheirScreens() throws Exception {
        patient(1);
        // Seeded before MainActivity is built, so the summary's first load already includes these
        // three records.
        TestBackend.api(WaterApi.class).addWater(TestBackend.map("flowDay", TODAY, "waterTime", "08:00:00", "water", "500")).blockingFirst();
        TestBackend.api(UrineApi.class).addUrine(TestBackend.map("flowDay", TODAY, "urineTime", "09:00:00", "urine", "300")).blockingFirst();
        TestBackend.api(WeightApi.class).addWeight(TestBackend.map("flowDay", TODAY, "weight", "61.5", "isRetention", 1)).blockingFirst();

        // setup() builds the main screen with the record tab showing, and its "today" page loads
        // this patient's summary.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = recordPage(main, "today");
        // Only the fluid card is awaited. The weight, dialysis and urine cards are read right
        // after it.
        TestBackend.await(() -> dayText(page, R.id.info_fluid_intake).startsWith("24小时液体摄入"));
        assertEquals("24小时液体摄入：500 毫升", dayText(page, R.id.info_fluid_intake));
        assertEquals("今日体重：61.5 公斤", dayText(page, R.id.info_weight));
        // No exchange was seeded, so the dialysis card shows its empty-day text.
        assertEquals("暂无记录", dayText(page, R.id.info_dialysis));
        // A recorded urine total replaces the "no urine" switch with the count and the total.
        assertEquals("24小时尿量：300毫升", text(page, R.id.tv_info_urine_data));
        // With a urine record present, the "no urine" switch is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.cb_urine).getVisibility());

        // Each card opens its record screen for today.
        int[] cards = {R.id.info_dialysis, R.id.info_blood_pressure, R.id.info_fluid_intake, R.id.cv_urine_output, R.id.info_weight};
        // Indexed in step with cards, so cards[i] must open screens[i].
        Class<?>[] screens = {DialysisActivity.class, BloodPressureActivity.class, WaterActivity.class, UrineActivity.class, WeightActivity.class};
        for (int i = 0; i < cards.length; i++) {
            click(page, cards[i]);
            // getNextStartedActivity removes the intent it returns, so each pass through the loop
            // sees only the screen its own click started.
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(TODAY, next.getStringExtra("pdDate"));
        }
    }

    // ---- urine output on the summary: the "no urine" switch ----

    @Test
    public void noUrineOnTodaysSummaryClosesTheDay() throws Exception {
        patient(2);
        // The water record gives the summary something to load, so the fluid card shows that
        // loading has finished. No urine is seeded, which leaves the switch visible.
        TestBackend.api(WaterApi.class).addWater(TestBackend.map("flowDay", TODAY, "waterTime", "08:00:00", "water", "500")).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = recordPage(main, "today");
        TestBackend.await(() -> dayText(page, R.id.info_fluid_intake).startsWith("24小时液体摄入"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.cb_urine).getVisibility());

        // Ticking the switch sends the day's urine status to the backend. The await then polls the
        // backend until it reads 1.
        click(page, R.id.cb_urine);
        TestBackend.await(() -> Integer.valueOf(1).equals(urineStatus()));
        assertEquals("已关闭", text(page, R.id.tv_info_urine_data));
        // A closed day disables its urine card, so it no longer opens the urine screen.
        assertFalse(page.findViewById(R.id.cv_urine_output).isEnabled());
    }

    @Test
    public void noUrineInTheDiaryClosesTheChosenDay() throws Exception {
        patient(19);
        TestBackend.api(WaterApi.class).addWater(TestBackend.map("flowDay", TODAY, "waterTime", "08:00:00", "water", "500")).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The review tab's button lives in MainActivity's own view tree, not in the record
        // fragment.
        click(main.getWindow().getDecorView(), R.id.rb_review);
        View page = recordPage(main, "review");
        // The diary asks for the chosen day (today) in its own "yyyy/M/d" form.
        TestBackend.await(() -> dayText(page, R.id.infoFluidIntake).equals("24小时液体摄入：500 毫升"));
        // Lets the diary's repeated loads of the day arrive before the switch is clicked, so a
        // late answer does not undo it.
        settle();

        click(page, R.id.cb_urine);
        TestBackend.await(() -> Integer.valueOf(1).equals(urineStatus()));
        assertEquals("已关闭", text(page, R.id.tvInfoUrineData));
    }

    // ---- a dialysis exchange ----

    /** Picks a glucose/calcium strength in the screen's popup. */
    private static void chooseStrength(DialysisActivity screen, String strength) {
        // The strength selector opens a popup. Its content view holds one TextView per strength.
        click(screen.getWindow().getDecorView(), R.id.sugar_ca_select_ll);
        ViewGroup list = (ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row whose text matches exactly is clicked. If no row matches, nothing is
            // clicked and the screen keeps whatever strength it had.
            if (strength.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
    }

    private static DialysisActivity openDialysis() throws Exception {
        DialysisActivity screen = open(DialysisActivity.class);
        View root = screen.getWindow().getDecorView();
        // first_tag reading "1" and a filled start hour together show that the day's load has
        // reached the screen.
        TestBackend.await(() -> text(root, R.id.first_tag).equals("1") && !text(root, R.id.flow_start_time_hour_tv).isEmpty());
        return screen;
    }

    private static void fillExchange(View root) {
        // The drain volume is 2100 over 20 minutes, and the fill is 2000 over 10 minutes. This is
        // a complete exchange once a strength and a start time are set.
        type(root, R.id.flow_volume_et, "2100");
        type(root, R.id.flow_volume_time_length_et, "20");
        type(root, R.id.flow_inject_et, "2000");
        type(root, R.id.flow_inject_time_length_et, "10");
    }

    @Test
    public void recordingAnExchangeStoresItAndClosesTheScreen() throws Exception {
        patient(3);
        DialysisActivity screen = openDialysis();
        View root = screen.getWindow().getDecorView();
        chooseStrength(screen, "2.5%/低钙");
        type(root, R.id.flow_start_time_hour_tv, "07");
        type(root, R.id.flow_start_time_minute_tv, "05");
        fillExchange(root);
        // On success the screen finishes itself, which the next line waits for.
        click(root, R.id.dialysis_rmark_save_btn);

        TestBackend.await(screen::isFinishing);
        List<DialysisDataBean> stored = exchanges();
        assertEquals(1, stored.size());
        DialysisDataBean bean = stored.get(0);
        assertEquals(TODAY + " 07:05:00", bean.getFlowStartTime());
        // The end time is the start plus the drain minutes: 07:05 + 20 gives 07:25. The 10 fill
        // minutes are not added.
        assertEquals(TODAY + " 07:25:00", bean.getFlowEndTime());
        // The chosen strength label is stored as glucose 250 and calcium 2.
        assertEquals(250, bean.getGlucose());
        assertEquals(2, (int) bean.getCalcium());
        assertEquals(2100, (int) bean.getFlowVolume());
        assertEquals(2000, (int) bean.getFlowInjectVolume());
    }

    @Test
    public void anExchangeTypedWithTheDecimalPointIsStoredInWholeUnits() throws Exception {
        patient(33);
        DialysisActivity screen = openDialysis();
        View root = screen.getWindow().getDecorView();
        chooseStrength(screen, "2.5%/低钙");
        type(root, R.id.flow_start_time_hour_tv, "07");
        type(root, R.id.flow_start_time_minute_tv, "05");
        fillExchange(root);
        // A decimal drain volume of 2100.5 is stored as 2100. A time of "20." still counts as 20
        // minutes, so the end stays at 07:25.
        type(root, R.id.flow_volume_et, "2100.5");
        type(root, R.id.flow_volume_time_length_et, "20.");
        click(root, R.id.dialysis_rmark_save_btn);

        TestBackend.await(screen::isFinishing);
        DialysisDataBean bean = exchanges().get(0);
        assertEquals(2100, (int) bean.getFlowVolume());
        assertEquals(TODAY + " 07:25:00", bean.getFlowEndTime());
    }

    @Test
    public void aDaysFirstExchangeTakesStrengthAndFillVolumeFromTheLastDays() throws Exception {
        patient(20);
        // The latest earlier exchange counts: yesterday evening's, not the older ones.
        exchangeBefore(3, "08:00:00", 150, 1, 2000);
        exchangeBefore(1, "08:00:00", 150, 1, 2000);
        // This yesterday-20:00 exchange starts latest of the three. Its 250/2 strength and 2500
        // fill are what the new day's first exchange is expected to show.
        exchangeBefore(1, "20:00:00", 250, 2, 2500);

        View root = openDialysis().getWindow().getDecorView();
        // The strength label fills in after the screen's own load, so it is awaited on its own.
        TestBackend.await(() -> !text(root, R.id.sugar_ca_tv).isEmpty());
        assertEquals("2.5%/低钙", text(root, R.id.sugar_ca_tv));
        assertEquals("2500", text(root, R.id.flow_inject_et));
    }

    private static void exchangeBefore(int days, String time, int glucose, int calcium, int fill) {
        DialysisDataBean bean = new DialysisDataBean();
        // The start time is in "yyyy-MM-dd HH:mm:ss" form and pdDate is in ISO form, matching what
        // the screen sends.
        bean.setFlowStartTime(LocalDate.now().minusDays(days) + " " + time);
        bean.setPdDate(LocalDate.now().minusDays(days).toString());
        bean.setGlucose(glucose);
        bean.setCalcium(calcium);
        bean.setFlowInjectVolume(fill);
        TestBackend.api(DialysisDataApi.class).submitDialysis(bean).blockingFirst();
    }

    @Test
    public void theExchangeKeypadKeepsVolumesAtMost4500AndMinutesToTwoDigits() throws Exception {
        patient(21);
        DialysisActivity screen = openDialysis();
        View root = screen.getWindow().getDecorView();
        // The keypad types into the focused field, so focus picks which field the keys reach.
        root.findViewById(R.id.flow_volume_et).requestFocus();
        for (char key : "045010".toCharArray()) {
            // Each char is passed as its own character code, for example '4' as 52, with no key
            // codes array.
            screen.onKey(key, null);
        }
        // The keys 0, 4, 5, 0, 1, 0 leave 4500: no leading zero is kept, and no value above 4500
        // survives.
        assertEquals("4500", text(root, R.id.flow_volume_et));
        root.findViewById(R.id.flow_volume_time_length_et).requestFocus();
        for (char key : "0123".toCharArray()) {
            screen.onKey(key, null);
        }
        // The keys 0, 1, 2, 3 leave "12": the leading zero is dropped and a third digit is
        // refused.
        assertEquals("12", text(root, R.id.flow_volume_time_length_et));
    }

    @Test
    public void anExchangeIsRefusedUntilItsStrengthAndVolumesAreGiven() throws Exception {
        patient(4);
        DialysisActivity screen = openDialysis();
        View root = screen.getWindow().getDecorView();
        fillExchange(root);
        // No strength has been chosen yet, so this is the first refusal, even though all four
        // volumes and times are filled.
        click(root, R.id.dialysis_rmark_save_btn);
        assertEquals("请选择透析液浓度", toast());

        chooseStrength(screen, "1.5%/高钙");
        // Once a strength is set, the empty fill duration is the next thing refused.
        type(root, R.id.flow_inject_time_length_et, "");
        click(root, R.id.dialysis_rmark_save_btn);
        assertEquals("请输入灌注时长", toast());

        // "No drain" and "no fill" cannot both be ticked; with no drain the drain fields are not needed.
        click(root, R.id.flow_volume_select_cb);
        click(root, R.id.flow_inject_select_cb);
        assertEquals("挂瓶量与灌注量不能同时选择“无”", toast());
        assertFalse(((CheckBox) root.findViewById(R.id.flow_inject_select_cb)).isChecked());
        // The fill duration is restored, so with no drain this exchange is now complete.
        type(root, R.id.flow_inject_time_length_et, "10");
        click(root, R.id.dialysis_rmark_save_btn);
        TestBackend.await(screen::isFinishing);
        DialysisDataBean bean = exchanges().get(0);
        // With no drain there is no drain volume, and no drain minutes are added, so the end time
        // equals the start.
        assertNull(bean.getFlowVolume());
        assertEquals(bean.getFlowStartTime(), bean.getFlowEndTime());
    }

    @Test
    public void anExchangeTheServerRefusesKeepsTheScreenOpenWithItsMessage() throws Exception {
        patient(5);
        DialysisActivity screen = openDialysis();
        View root = screen.getWindow().getDecorView();
        chooseStrength(screen, "1.5%/高钙");
        type(root, R.id.flow_start_time_hour_tv, "06");
        type(root, R.id.flow_start_time_minute_tv, "30");
        fillExchange(root);
        // Another device records the same start time after the screen has loaded the day.
        DialysisDataBean other = new DialysisDataBean();
        other.setFlowStartTime(TODAY + " 06:30:00");
        other.setPdDate(TODAY);
        TestBackend.api(DialysisDataApi.class).submitDialysis(other).blockingFirst();

        click(root, R.id.dialysis_rmark_save_btn);
        TestBackend.await(() -> "该时间已有透析记录".equals(toast()));
        // A refused save keeps the screen open, and the backend still holds only the other
        // device's record.
        assertFalse(screen.isFinishing());
        assertEquals(1, exchanges().size());
    }

    @Test
    public void aFurtherExchangeNeedsItsOwnTimeAndTakesItsOverflowAndDwellFromThePreviousOne() throws Exception {
        patient(16);
        // The earlier exchange starts at 06:30, drains for 20 minutes, then fills 2000 over 10
        // minutes, so its fill ends at 07:00.
        DialysisDataBean previous = new DialysisDataBean();
        previous.setFlowStartTime(TODAY + " 06:30:00");
        previous.setPdDate(TODAY);
        previous.setGlucose(150);
        previous.setCalcium(1);
        previous.setFlowTimeLength(20);
        previous.setFlowInjectVolume(2000);
        previous.setFillTimeLength(10);
        TestBackend.api(DialysisDataApi.class).submitDialysis(previous).blockingFirst();
        DialysisActivity screen = open(DialysisActivity.class);
        View root = screen.getWindow().getDecorView();
        // second_tag reading "+" means the day already has one exchange, and the minute shows that
        // exchange has loaded.
        TestBackend.await(() -> text(root, R.id.second_tag).equals("+") && text(root, R.id.flow_start_time_minute_tv).equals("30"));

        // "+" starts a blank exchange that keeps the last strength and fill volume.
        click(root, R.id.second_tag);
        assertEquals("1.5%/高钙", text(root, R.id.sugar_ca_tv));
        assertEquals("2000", text(root, R.id.flow_inject_et));
        type(root, R.id.flow_start_time_hour_tv, "06");
        type(root, R.id.flow_start_time_minute_tv, "30");
        type(root, R.id.flow_volume_et, "2100");
        type(root, R.id.flow_volume_time_length_et, "20");
        type(root, R.id.flow_inject_time_length_et, "10");
        click(root, R.id.dialysis_rmark_save_btn);
        // The toast comes without any wait, so a start time that is already used is refused before
        // anything is sent.
        assertEquals("该时间数据已存在，请进行修改", toast());

        type(root, R.id.flow_start_time_hour_tv, "10");
        type(root, R.id.flow_start_time_minute_tv, "00");
        click(root, R.id.dialysis_rmark_save_btn);
        TestBackend.await(screen::isFinishing);
        // The day's list has the earlier 06:30 exchange first, so the new one is at index 1.
        DialysisDataBean added = exchanges().get(1);
        assertEquals(TODAY + " 10:00:00", added.getFlowStartTime());
        // The overflow is 2100 drained minus the previous 2000 filled, which gives 100.
        assertEquals(100, (int) added.getFlowOverVolume());
        // The dwell is 180, the minutes from 07:00 (06:30 + 20 drain + 10 fill) to the new 10:00
        // start.
        assertEquals("180", added.getStayBellyLength());
    }

    @Test
    public void deletingTheShownExchangeRemovesIt() throws Exception {
        patient(6);
        DialysisDataBean other = new DialysisDataBean();
        other.setFlowStartTime(TODAY + " 06:30:00");
        other.setPdDate(TODAY);
        other.setGlucose(150);
        other.setCalcium(1);
        TestBackend.api(DialysisDataApi.class).submitDialysis(other).blockingFirst();
        DialysisActivity screen = open(DialysisActivity.class);
        View root = screen.getWindow().getDecorView();
        TestBackend.await(() -> text(root, R.id.flow_start_time_minute_tv).equals("30"));

        // The left button of the shown exchange asks for confirmation before deleting it.
        click(root, R.id.dialysis_share_confirm_left_btn);
        confirmDialog();
        TestBackend.await(() -> exchanges().isEmpty());
    }

    // ---- blood pressure ----

    private static BloodPressureActivity openPressure() throws Exception {
        BloodPressureActivity screen = open(BloodPressureActivity.class);
        View root = screen.getWindow().getDecorView();
        // The loaded day writes the hour unpadded over the layout's "08".
        TestBackend.await(() -> !text(root, R.id.tv_hour_one).equals("08"));
        return screen;
    }

    @Test
    public void recordingBloodPressureStoresTheReading() throws Exception {
        patient(7);
        View root = openPressure().getWindow().getDecorView();
        type(root, R.id.tv_hour_one, "14");
        // The hour is 14 and the minute 5, typed unpadded. The next assertions expect hour 2 with
        // the afternoon marker and the minute left unpadded.
        type(root, R.id.tv_minute_one, "5");
        type(root, R.id.et_blood_high_one, "130");
        type(root, R.id.et_blood_low_one, "85");
        // measure_before1 is stored as mesure 1 and measure_after2 as 2.
        click(root, R.id.measure_before1);
        click(root, R.id.btn_save);

        TestBackend.await(() -> pressures().size() == 1);
        BloodPressureItemBean stored = pressures().get(0);
        assertEquals("下午2时5分", stored.getBloodTime());
        assertEquals("130", stored.getHighBloodPre());
        assertEquals("85", stored.getLowBloodPre());
        // getMesure is unboxed through the cast so that it compares as an int with 1.
        assertEquals(1, (int) stored.getMesure());
    }

    @Test
    public void aPressureTypedWithTheDecimalPointIsStored() throws Exception {
        patient(32);
        View root = openPressure().getWindow().getDecorView();
        // Unlike an exchange volume, a decimal systolic pressure is stored exactly as typed.
        type(root, R.id.et_blood_high_one, "130.5");
        type(root, R.id.et_blood_low_one, "85");
        click(root, R.id.measure_before1);
        click(root, R.id.btn_save);

        TestBackend.await(() -> pressures().size() == 1);
        assertEquals("130.5", pressures().get(0).getHighBloodPre());
    }

    @Test
    public void bloodPressureOutsideItsRangeOrWithoutAFirstReadingIsRefused() throws Exception {
        patient(8);
        View root = openPressure().getWindow().getDecorView();
        // The second reading cannot be added while the first has not been saved.
        click(root, R.id.cv_add_one);
        assertEquals("第一次填完提交后才能添加", toast());
        // 290 is above the systolic limit of 280, so the save is refused before the diastolic
        // value is checked.
        type(root, R.id.et_blood_high_one, "290");
        type(root, R.id.et_blood_low_one, "85");
        click(root, R.id.measure_before1);
        click(root, R.id.btn_save);
        assertEquals("收缩压应在60~280之间", toast());
        type(root, R.id.et_blood_high_one, "130");
        // With systolic 130 valid, a diastolic of 20 is below its lower limit of 30.
        type(root, R.id.et_blood_low_one, "20");
        click(root, R.id.btn_save);
        assertEquals("舒张压应在30~160之间", toast());
        // None of the refused saves reached the backend.
        assertTrue(pressures().isEmpty());
    }

    @Test
    public void aSecondReadingIsSavedAfterTheFirstAtAnotherTimeAndBothCanBeDeleted() throws Exception {
        patient(9);
        BloodPressureItemBean first = new BloodPressureItemBean();
        first.setFlowDay(TODAY);
        // Stored in the screen's own 12-hour form for 8:00 in the morning, so that typing 8:00 in
        // the second reading clashes with it.
        first.setBloodTime("上午8时0分");
        first.setHighBloodPre("120");
        first.setLowBloodPre("80");
        first.setMesure(1);
        TestBackend.api(BloodPressureApi.class).addBloodPressure(first).blockingFirst();
        View root = openPressure().getWindow().getDecorView();
        TestBackend.await(() -> text(root, R.id.et_blood_high_one).equals("120"));

        click(root, R.id.cv_add_one);
        assertEquals(View.VISIBLE, root.findViewById(R.id.cv_2).getVisibility());
        // 8:00 is the same time as the first reading, which the save refuses.
        type(root, R.id.tv_hour_two, "8");
        type(root, R.id.tv_minute_two, "0");
        type(root, R.id.et_blood_high_two, "140");
        type(root, R.id.et_blood_low_two, "90");
        click(root, R.id.measure_after2);
        click(root, R.id.btn_save);
        assertEquals("两次填写血压时间不能相同", toast());

        // Hour 20 differs from 8. It is expected back as 8 with the evening marker.
        type(root, R.id.tv_hour_two, "20");
        click(root, R.id.btn_save);
        TestBackend.await(() -> pressures().size() == 2);
        BloodPressureItemBean second = pressures().get(1);
        assertEquals("下午8时0分", second.getBloodTime());
        assertEquals("140", second.getHighBloodPre());
        assertEquals(2, (int) second.getMesure());

        // the second save's toast, then the list reload it starts (the typed "140" is there before it)
        TestBackend.await(() -> "保存成功".equals(toast()));
        settle();
        // Once the reload has come back, the second reading is still shown, so the deletion acts
        // on loaded records.
        assertEquals("140", text(root, R.id.et_blood_high_two));
        // The first press switches into delete mode and the second opens the confirmation dialog.
        click(root, R.id.btn_delete);
        click(root, R.id.btn_delete);
        confirmDialog();
        TestBackend.await(() -> pressures().isEmpty());
    }

    // ---- weight ----

    private static WeightActivity openWeight(String shown) throws Exception {
        WeightActivity screen = open(WeightActivity.class);
        View root = screen.getWindow().getDecorView();
        // For an empty day the blank field matches before the load answers. Also waiting for the
        // custom keyboard shows that the screen has finished setting up.
        TestBackend.await(() -> shown.equals(text(root, R.id.et_weight))
                && (!shown.isEmpty() || root.findViewById(R.id.custom_keyboard).getVisibility() == View.VISIBLE));
        return screen;
    }

    @Test
    public void recordingWeightStoresItWithTheDialysateChoice() throws Exception {
        patient(10);
        View root = openWeight("").getWindow().getDecorView();
        type(root, R.id.et_weight, "62.5");
        // After_weight is stored as isRetention 2, and Before_weight as 1.
        click(root, R.id.After_weight);
        click(root, R.id.btn_save);

        TestBackend.await(() -> weights().size() == 1);
        assertEquals("62.5", weights().get(0).getWeight());
        assertEquals(2, (int) weights().get(0).getIsRetention());
    }

    @Test
    public void theWeightKeypadKeepsTheValueAbove0AtMost200WithTwoDecimals() throws Exception {
        patient(17);
        View root = openWeight("").getWindow().getDecorView();
        // The screen's keypad listener is read through the KeyboardView getter, so keys go to the
        // screen's own handler.
        KeyboardView.OnKeyboardActionListener keypad = ReflectionHelpers.callInstanceMethod(
                root.findViewById(R.id.custom_keyboard), "getOnKeyboardActionListener");
        // The keys 0, 2, 0, 1, 6, ., 7, 8, 9 leave "20.78". The leading zero is dropped, 201 and
        // 206 are refused as above 200, and a third decimal is refused.
        for (char key : "02016.789".toCharArray()) {
            keypad.onKey(key, null);
        }
        assertEquals("20.78", text(root, R.id.et_weight));
        // Delete removes only the last character, "8".
        keypad.onKey(Keyboard.KEYCODE_DELETE, null);
        assertEquals("20.7", text(root, R.id.et_weight));
    }

    @Test
    public void weightNeedsAFinishedValueAndTheDialysateChoiceAndCanBeChangedOrDeleted() throws Exception {
        patient(11);
        TestBackend.api(WeightApi.class).addWeight(TestBackend.map("flowDay", TODAY, "weight", "60", "isRetention", 1)).blockingFirst();
        // The seeded 60 is shown with two decimals as "60.00".
        WeightActivity screen = openWeight("60.00");
        View root = screen.getWindow().getDecorView();
        // A value ending in a point is not finished and is refused as if no weight were given.
        type(root, R.id.et_weight, "61.");
        click(root, R.id.btn_save);
        assertEquals("请填写体重", toast());
        ((android.widget.RadioGroup) root.findViewById(R.id.Before_weight).getParent()).clearCheck();
        type(root, R.id.et_weight, "61");
        click(root, R.id.btn_save);
        assertEquals("请选择是否留腹体重", toast());

        // A day with a weight is changed in place, not given a second one.
        click(root, R.id.Before_weight);
        click(root, R.id.btn_save);
        // The typed 61 is stored as "61.0", and it replaces the day's one weight instead of adding
        // another.
        TestBackend.await(() -> "61.0".equals(weights().get(0).getWeight()));
        assertEquals(1, weights().size());

        // Once reloaded, the screen shows "61.00", and only then is it deleted.
        TestBackend.await(() -> "61.00".equals(text(root, R.id.et_weight)));
        click(root, R.id.btn_delete);
        click(root, R.id.btn_delete);
        confirmDialog();
        TestBackend.await(() -> weights().isEmpty());
        // After the deletion the date line falls back to the empty-day text.
        TestBackend.await(() -> "暂无记录".equals(text(root, R.id.tv_weight_date)));
    }

    // ---- fluid intake ----

    private static WaterActivity openWater() throws Exception {
        WaterActivity screen = open(WaterActivity.class);
        View root = screen.getWindow().getDecorView();
        // The total ends in "ml" until the day's answer has been shown.
        TestBackend.await(() -> !text(root, R.id.tv_total).endsWith("ml"));
        return screen;
    }

    @Test
    public void recordingFluidIntakeAddsItToTheDaysListAndTotal() throws Exception {
        patient(12);
        // A decimal amount is seeded on purpose. The total shows 200 for 200.5, and 451 once 250.7
        // is added.
        TestBackend.api(WaterApi.class).addWater(TestBackend.map("flowDay", TODAY, "waterTime", "07:00:00", "water", "200.5")).blockingFirst();
        View root = openWater().getWindow().getDecorView();
        TestBackend.await(() -> "200".equals(text(root, R.id.tv_total)));
        type(root, R.id.etWaterNum, "250.7");
        click(root, R.id.btn_save);

        TestBackend.await(() -> "451".equals(text(root, R.id.tv_total)));
        assertEquals(2, waters().size());
        // The screen's list and the backend agree on two entries.
        assertEquals(2, ((ListView) root.findViewById(R.id.lv_water)).getAdapter().getCount());
    }

    @Test
    public void fluidIntakeAboveTheLimitIsRefusedAndEntriesCanBeDeleted() throws Exception {
        patient(13);
        TestBackend.api(WaterApi.class).addWater(TestBackend.map("flowDay", TODAY, "waterTime", "07:00:00", "water", "300")).blockingFirst();
        TestBackend.api(WaterApi.class).addWater(TestBackend.map("flowDay", TODAY, "waterTime", "09:00:00", "water", "100")).blockingFirst();
        View root = openWater().getWindow().getDecorView();
        TestBackend.await(() -> "400".equals(text(root, R.id.tv_total)));
        // 3001 is one above the 3000 limit, so it is refused and nothing is stored.
        type(root, R.id.etWaterNum, "3001");
        click(root, R.id.btn_save);
        assertEquals("液体摄入量应不大于3000", toast());
        assertEquals(2, waters().size());

        // Tapping a row loads its amount, and saving then changes that record instead of adding one.
        tap(((ListView) root.findViewById(R.id.lv_water)).getChildAt(0).findViewById(R.id.sv));
        assertEquals("300", text(root, R.id.etWaterNum));
        type(root, R.id.etWaterNum, "350");
        click(root, R.id.btn_save);
        // Saving after the tap changes the 300 entry to 350, giving 350 + 100 = 450 with the count
        // still two.
        TestBackend.await(() -> "450".equals(text(root, R.id.tv_total)));
        assertEquals(2, waters().size());

        click(root, R.id.btn_delete);
        // in delete mode a row view reused for another record shows that record
        ListView rows = root.findViewById(R.id.lv_water);
        // Builds row 0, then reuses its view for row 1. The reused view must show row 1's 100, not
        // the 300 it held.
        assertEquals("100", text(rows.getAdapter().getView(1, rows.getAdapter().getView(0, null, rows), rows), R.id.tv_number));
        click(root, R.id.btn_delete);
        confirmDialog();
        // After the confirmation the day has no entries left and the total reads 0.
        TestBackend.await(() -> "0".equals(text(root, R.id.tv_total)));
        assertTrue(waters().isEmpty());
    }

    @Test
    public void aChangedFluidEntryCanBeChangedAgainAndAfterDeletingItASaveAddsANewOne() throws Exception {
        patient(51);
        TestBackend.api(WaterApi.class).addWater(TestBackend.map("flowDay", TODAY, "waterTime", "07:00:00", "water", "300")).blockingFirst();
        // Runs the shared change/delete/add steps with the fluid screen's ids.
        changeAgainThenDeleteAndAdd(openWater().getWindow().getDecorView(), R.id.lv_water, R.id.sv, R.id.etWaterNum, R.id.tv_delete);
        assertEquals("120", waters().get(0).getWater());
    }

    /**
     * Changes the one 300 ml row to 350, selects it again, deletes it and saves 120: the selection must
     * follow each reload, so the new amount is added rather than sent to the deleted record.
     */
    private static void changeAgainThenDeleteAndAdd(View root, int list, int row, int input, int delete) throws Exception {
        // The helper expects a day with one 300 entry, as both callers seed.
        TestBackend.await(() -> "300".equals(text(root, R.id.tv_total)));
        ListView rows = root.findViewById(list);
        tap(rows.getChildAt(0).findViewById(row));
        type(root, input, "350");
        click(root, R.id.btn_save);
        // The total of 350 shows that the change replaced the entry rather than adding one.
        TestBackend.await(() -> "350".equals(text(root, R.id.tv_total)));

        tap(rows.getChildAt(0).findViewById(row));
        assertEquals("350", text(root, input));
        // The row's own delete button deletes that one record after confirmation.
        click(rows.getChildAt(0), delete);
        confirmDialog();
        TestBackend.await(() -> "0".equals(text(root, R.id.tv_total)));
        // Nothing is selected now, so this save must add a new entry.
        type(root, input, "120");
        click(root, R.id.btn_save);
        TestBackend.await(() -> "120".equals(text(root, R.id.tv_total)));
    }

    // ---- urine output ----

    /** The urine screen asks for the day's list twice (on creation and after its first layout); each answer clears the input. */
    private static UrineActivity openUrine() throws Exception {
        UrineActivity screen = open(UrineActivity.class);
        View root = screen.getWindow().getDecorView();
        TestBackend.await(() -> !text(root, R.id.tv_total).endsWith("ml"));
        settle();
        return screen;
    }

    @Test
    public void recordingUrineOutputAddsItToTheDaysTotal() throws Exception {
        patient(14);
        View root = openUrine().getWindow().getDecorView();
        // No entry is selected after the double load, so this save adds one.
        type(root, R.id.etUrineNum, "300");
        click(root, R.id.btn_save);

        TestBackend.await(() -> "300".equals(text(root, R.id.tv_total)));
        assertEquals(1, urines().size());
        assertEquals("300", urines().get(0).getUrine());
    }

    @Test
    public void aUrineEntryIsChangedOrDeletedFromItsRow() throws Exception {
        patient(18);
        TestBackend.api(UrineApi.class).addUrine(TestBackend.map("flowDay", TODAY, "urineTime", "07:00:00", "urine", "300")).blockingFirst();
        TestBackend.api(UrineApi.class).addUrine(TestBackend.map("flowDay", TODAY, "urineTime", "09:00:00", "urine", "200")).blockingFirst();
        View root = openUrine().getWindow().getDecorView();
        TestBackend.await(() -> "500".equals(text(root, R.id.tv_total)));
        ListView rows = root.findViewById(R.id.lv_urine);

        // Urine rows read raw touches on their scrollview child.
        tap(rows.getChildAt(0).findViewById(R.id.scrollview));
        assertEquals("300", text(root, R.id.etUrineNum));
        type(root, R.id.etUrineNum, "350");
        click(root, R.id.btn_save);
        // Changing the 300 entry to 350 gives 350 + 200 = 550.
        TestBackend.await(() -> "550".equals(text(root, R.id.tv_total)));
        click(root, R.id.btn_delete);
        // The reused row view must show the second record's 200 in delete mode.
        assertEquals("200", text(rows.getAdapter().getView(1, rows.getAdapter().getView(0, null, rows), rows), R.id.tv_urine));

        // Deleting the 200 row through its own button leaves the changed 350 as the only entry.
        click(rows.getChildAt(1), R.id.delete);
        confirmDialog();
        TestBackend.await(() -> "350".equals(text(root, R.id.tv_total)));
        assertEquals(1, urines().size());
        assertEquals("350", urines().get(0).getUrine());
    }

    @Test
    public void aChangedUrineEntryCanBeChangedAgainAndAfterDeletingItASaveAddsANewOne() throws Exception {
        patient(52);
        TestBackend.api(UrineApi.class).addUrine(TestBackend.map("flowDay", TODAY, "urineTime", "07:00:00", "urine", "300")).blockingFirst();
        changeAgainThenDeleteAndAdd(openUrine().getWindow().getDecorView(), R.id.lv_urine, R.id.scrollview, R.id.etUrineNum, R.id.delete);
        assertEquals("120", urines().get(0).getUrine());
    }

    @Test
    public void aNoUrineDayBlocksRecordingUntilSwitchedOff() throws Exception {
        patient(15);
        // The day is closed as "no urine" on the backend before the screen opens, so its first
        // load should tick the switch.
        TestBackend.api(TodayDataApi.class).setUrineStatus(TestBackend.map("flowDay", TODAY, "urineStatus", "1")).blockingFirst();
        View root = openUrine().getWindow().getDecorView();
        TestBackend.await(() -> ((CheckBox) root.findViewById(R.id.cb_urine)).isChecked());
        type(root, R.id.etUrineNum, "300");
        click(root, R.id.btn_save);
        // While the switch is on, any save is refused before the amount is checked.
        assertEquals("请先关闭无尿", toast());

        click(root, R.id.cb_urine);
        // Unticking the switch writes status 0 to the backend, which is awaited before saving
        // again.
        TestBackend.await(() -> Integer.valueOf(0).equals(urineStatus()));
        type(root, R.id.etUrineNum, "3500");
        click(root, R.id.btn_save);
        // With the day open again, 3500 is refused for being above 3000, so neither save stored
        // anything.
        assertEquals("尿量应不大于3000", toast());
        assertTrue(urines().isEmpty());
    }
}
