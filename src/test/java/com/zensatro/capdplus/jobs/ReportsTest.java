/*
 * Drives the app's report screens under Robolectric against TestBackend. Each test signs in a
 * phone number no other test in this class uses, seeds records through the API interfaces with
 * blocking calls, then builds the real activity. Because screens load their data asynchronously,
 * each test polls the views with TestBackend.await until the expected state appears. Shared
 * helpers add weights and exchanges, open the month report for a label string, tap a view and run
 * the main looper, and read chart options back from the last JavaScript URL an EchartView loaded.
 * Expected values are computed from the current clock, except in the weekly remark tests, which
 * use fixed weeks.
 */
package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.Calendar;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.api.BloodPressureApi;
import com.zensatro.capdplus.api.DialysisDataApi;
import com.zensatro.capdplus.api.PdRemarkApi;
import com.zensatro.capdplus.api.WaterApi;
import com.zensatro.capdplus.api.WeightApi;
import com.zensatro.capdplus.model.entity.BloodPressureItemBean;
import com.zensatro.capdplus.model.entity.DialysisDataBean;
import com.zensatro.capdplus.model.entity.PdRemarkBean;
import com.zensatro.capdplus.model.entity.WeightBean;
import com.zensatro.capdplus.view.activity.MainActivity;
import com.zensatro.capdplus.view.activity.MonthChartActivity;
import com.zensatro.capdplus.view.activity.WeeklySummaryAcitity;
import com.zensatro.capdplus.view.activity.WeightActivity;
import com.zensatro.capdplus.widget.echarts.EchartView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The calendar diary, the monthly list report, the monthly curves and the weekly remarks, each driven
 * through its real screen against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Evaluated once when the class loads; used both as the day string sent with records and as
     * the prefix that the chart-label and blood-pressure date expressions cut apart with
     * substring.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * The report's month label format: year, "年", the month with no leading zero, then "月".
     * openMonthReport sends it as the calendarDate extra, and the arrow tests compare the shown
     * label against it.
     */
    private static final String MONTH = new SimpleDateFormat("yyyy年M月").format(new Date());

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the whole class, before any test signs in or calls an API.
        TestBackend.start();
    }

    @Before
    public void grantPermissions() {
        // Granted before every test, so any screen that checks these runtime permissions finds
        // them already granted and does not stop to ask.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    private static void addWeight(String day, String weight) {
        // Response code 1 is treated as success; any other code fails the test at the point of
        // seeding, before any screen is opened.
        assertEquals(1, TestBackend.api(WeightApi.class).addWeight(TestBackend.map("flowDay", day, "weight", weight, "isRetention", 0))
                .blockingFirst().code);
    }

    private static void addExchange(String day, String time, int overVolume) {
        DialysisDataBean bean = new DialysisDataBean();
        bean.setPdDate(day);
        bean.setFlowDay(day);
        // The start time is the day and a clock time joined by a space. The month report orders a
        // day's bags by this value.
        bean.setFlowStartTime(day + " " + time);
        bean.setFlowOverVolume(overVolume);
        assertEquals(1, TestBackend.api(DialysisDataApi.class).submitDialysis(bean).blockingFirst().code);
    }

    private static MonthChartActivity openMonthReport(String month) {
        // The calendarDate extra must be in the same label format as MONTH, because the diary test
        // expects the diary's own label to be passed through unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthChartActivity.class).putExtra("calendarDate", month);
        // setup() takes the activity through create, start and resume, so its data requests are
        // already under way when this returns.
        return Robolectric.buildActivity(MonthChartActivity.class, intent).setup().get();
    }

    /** A tap, then the main looper runs (the app's click handlers take one tap at a time). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The record tab's calendar; the previous month shows its finished day and, chosen, that day's cards. */
    @Test
    public void diaryShowsFinishedDaysAndTheChosenDay() throws Exception {
        // This test signs in first, so every record added below belongs to this account.
        TestBackend.signIn("13800003301");
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // Setting the day to 1 before stepping back keeps the step safe: from the 31st of a month,
        // a later month with fewer days would otherwise roll over. c stays the 1st of the previous
        // month.
        c.add(java.util.Calendar.MONTH, -1);
        String first = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        addExchange(first, "08:00:00", 300);
        addWeight(first, "61.5");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the record tab that holds the calendar; the left arrow below moves it back
        // one month.
        click(main, R.id.rb_review);
        click(main, R.id.ivCalendarLeft);
        TextView weight = main.findViewById(R.id.infoWeight).findViewById(R.id.data_text);
        // The weight card only shows this text once the weight of the 1st has loaded, which shows
        // that moving back a month chooses that month's 1st.
        TestBackend.await(() -> weight.getText().toString().equals("今日体重：61.5 公斤"));
        // Calendar.MONTH is zero-based, hence the +1. The label has no leading zero, so the
        // seventh month would read as the year followed by "7月".
        assertEquals(c.get(java.util.Calendar.YEAR) + "年" + (c.get(java.util.Calendar.MONTH) + 1) + "月", text(main, R.id.tvCalendarDate));

        Object calendarView = main.findViewById(R.id.calendarView);
        // Day 1 holds an exchange and a weight, and day 2 holds neither. Each must carry its own
        // scheme colour. If no scheme exists yet, schemeColor returns 0, which matches neither
        // colour, so the wait keeps polling.
        TestBackend.await(() -> schemeColor(calendarView, c, 1) == 0xFFF49700 && schemeColor(calendarView, c, 2) == 0xFFDDDDDD);

        // a card opens its entry screen on the chosen day
        click(main, R.id.infoWeight);
        Intent entry = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WeightActivity.class.getName(), entry.getComponent().getClassName());
        // The entry screen receives the chosen day, the 1st of the shown month, as pdDate.
        assertEquals(first, entry.getStringExtra("pdDate"));

        // "数据报表" opens the report on the month shown
        click(main, R.id.btnDataReport);
        Intent report = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MonthChartActivity.class.getName(), report.getComponent().getClassName());
        // The report gets the diary's month label verbatim, the same format that openMonthReport
        // uses.
        assertEquals(text(main, R.id.tvCalendarDate), report.getStringExtra("calendarDate"));
    }

    private static int schemeColor(Object calendarView, java.util.Calendar month, int day) {
        // Reads the calendar view's private "schemes" map through reflection, because no public
        // accessor is used here; the name must match the field exactly.
        Map<String, Calendar> schemes = ReflectionHelpers.getField(calendarView, "schemes");
        for (Calendar d : schemes.values()) {
            // The library Calendar month is 1-based, while java.util.Calendar.MONTH is 0-based, so
            // the +1 aligns them.
            if (d.getYear() == month.get(java.util.Calendar.YEAR) && d.getMonth() == month.get(java.util.Calendar.MONTH) + 1 && d.getDay() == day) {
                return d.getSchemeColor();
            }
        }
        // 0 means no scheme exists for that day. It is a sentinel that no colour being waited for
        // will equal.
        return 0;
    }

    /** The list report's dialysis tab numbers a day's bags in time order; the weight tab lists the month's weights. */
    @Test
    public void monthReportListsTheRecordsOfTheMonth() throws Exception {
        TestBackend.signIn("13800003302");
        // The later bag is added first, so a list in insertion order would put 13:30 first. The
        // assertions below therefore show that bags are ordered by start time.
        addExchange(TODAY, "13:30:00", 200);
        addExchange(TODAY, "06:00:00", 100);
        addWeight(TODAY, "60.5");
        MonthChartActivity activity = openMonthReport(MONTH);
        ListView days = activity.findViewById(R.id.lv_dialysis_data);
        // Both bags fall on the same day, so the dialysis tab has exactly one day row.
        TestBackend.await(() -> days.getAdapter() != null && days.getAdapter().getCount() == 1);
        View day = days.getAdapter().getView(0, null, days);
        // a day with bags shows them, not the empty-day tip
        assertEquals(View.GONE, day.findViewById(R.id.null_tips).getVisibility());
        ListView bags = day.findViewById(R.id.table_view);
        // Builds the first bag row straight from the nested adapter; no layout pass is needed to
        // read its texts.
        View bag = bags.getAdapter().getView(0, null, bags);
        // Numbering starts at 1 and follows time order, so the 06:00 bag is bag 1.
        assertEquals("第1袋", ((TextView) bag.findViewById(R.id.bag_num)).getText().toString());
        assertEquals("06:00", ((TextView) bag.findViewById(R.id.start_time)).getText().toString());
        ((ViewPager) activity.findViewById(R.id.vp_data)).setCurrentItem(4);
        // The pager was just moved to page 4, the weight tab; its list loads on its own and is
        // polled separately.
        ListView list = activity.findViewById(R.id.lv_weight);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("60.5", ((WeightBean) list.getAdapter().getItem(0)).getWeight());
    }

    /** The month arrows: back one month reloads the open tab for that month, forward returns to this one. */
    @Test
    public void monthArrowsReloadTheListForTheShownMonth() throws Exception {
        TestBackend.signIn("13800003303");
        addExchange(TODAY, "08:00:00", 250);
        MonthChartActivity activity = openMonthReport(MONTH);
        ListView list = activity.findViewById(R.id.lv_dialysis_data);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // While the current month is shown, the forward arrow is disabled, so no month later than
        // now can be opened.
        assertTrue(!activity.findViewById(R.id.iv_calendar_right).isEnabled());

        // The previous month has no records for this account, so the reloaded list empties, which
        // shows the reload used the new month.
        click(activity, R.id.iv_calendar_left);
        // The adapter is known to be non-null from the earlier wait, so only its count is polled.
        TestBackend.await(() -> list.getAdapter().getCount() == 0);
        click(activity, R.id.iv_calendar_right);
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(MONTH, text(activity, R.id.tv_calendar_date));
        // Coming back to the current month disables the forward arrow again.
        assertTrue(!activity.findViewById(R.id.iv_calendar_right).isEnabled());
    }

    /** The curve view's dialysis chart gets the day's ultrafiltration and intake in today's slot. */
    @Test
    public void curveChartIsGivenTheMonthsSeries() throws Exception {
        TestBackend.signIn("13800003304");
        addExchange(TODAY, "08:00:00", 320);
        // The intake record sits on the same day as the exchange, so both series get a value in
        // the same x-axis slot.
        assertEquals(1, TestBackend.api(WaterApi.class).addWater(TestBackend.map("flowDay", TODAY, "waterTime", "09:00", "water", "500"))
                .blockingFirst().code);
        MonthChartActivity activity = openMonthReport(MONTH);
        click(activity, R.id.tv_curve);
        TestBackend.await(() -> activity.findViewById(R.id.dialysis_data_chart) != null);
        EchartView chart = activity.findViewById(R.id.dialysis_data_chart);
        // The x axis holds one slot per day of the month, starting at index 0 for the 1st. On the
        // 15th, for example, slot is 14.
        int slot = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) - 1;
        // Waits until series 0 (ultrafiltration) and series 2 (intake) both hold a non-null value
        // at today's slot; days without data are JSON nulls.
        TestBackend.await(() -> {
            JsonObject option = option(chart);
            return option != null && !option.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data").get(slot).isJsonNull()
                    && !option.getAsJsonArray("series").get(2).getAsJsonObject().getAsJsonArray("data").get(slot).isJsonNull();
        });
        JsonObject option = option(chart);
        JsonArray days = option.getAsJsonArray("xAxis").get(0).getAsJsonObject().getAsJsonArray("data");
        // Chart labels are "MM/dd": substring(5) drops the "yyyy-" prefix of TODAY, leaving
        // "MM-dd", and the dash becomes a slash.
        assertEquals(TODAY.substring(5).replace("-", "/"), days.get(slot).getAsString());
        assertEquals(320, option.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data").get(slot).getAsDouble(), 0);
        assertEquals(500, option.getAsJsonArray("series").get(2).getAsJsonObject().getAsJsonArray("data").get(slot).getAsDouble(), 0);

        // the blood pressure curve runs its days forward
        for (int day = 1; day <= 2; day++) {
            BloodPressureItemBean reading = new BloodPressureItemBean();
            // substring(0, 8) keeps "yyyy-MM-", and "0" plus day gives the 1st and 2nd of the
            // current month.
            reading.setFlowDay(TODAY.substring(0, 8) + "0" + day);
            reading.setBloodTime("上午8时0分");
            reading.setHighBloodPre("120");
            reading.setLowBloodPre("80");
            assertEquals(1, TestBackend.api(BloodPressureApi.class).addBloodPressure(reading).blockingFirst().code);
        }
        ((ViewPager) activity.findViewById(R.id.vp_curve_data)).setCurrentItem(1);
        TestBackend.await(() -> activity.findViewById(R.id.echart) != null && option(activity.findViewById(R.id.echart)) != null);
        // substring(5, 8) keeps "MM-", which becomes "MM/", so appending "01" and "02" builds the
        // two expected labels.
        String month = TODAY.substring(5, 8).replace("-", "/");
        // The blood pressure chart's x axis holds only the days that have readings, the 1st then
        // the 2nd, and no empty slots.
        assertEquals("[\"" + month + "01\",\"" + month + "02\"]", xAxis(activity.findViewById(R.id.echart)).toString());
    }

    /** The curve page's arrows: back one month redraws the chart over that month's days, forward returns and stops. */
    @Test
    public void curveArrowsMoveTheChartsMonth() throws Exception {
        TestBackend.signIn("13800003308");
        MonthChartActivity activity = openMonthReport(MONTH);
        click(activity, R.id.tv_curve);
        TestBackend.await(() -> activity.findViewById(R.id.dialysis_data_chart) != null && option(activity.findViewById(R.id.dialysis_data_chart)) != null);
        EchartView chart = activity.findViewById(R.id.dialysis_data_chart);
        // Like the list page, the curve page disables its forward arrow while the current month is
        // shown.
        assertTrue(!activity.findViewById(R.id.iv_calendar_right_curve).isEnabled());

        java.util.Calendar previous = java.util.Calendar.getInstance();
        previous.set(java.util.Calendar.DAY_OF_MONTH, 1);
        previous.add(java.util.Calendar.MONTH, -1);
        // This is the label that must head the redrawn x axis: the 1st of the previous month in
        // "MM/dd".
        String firstDay = new SimpleDateFormat("MM/dd").format(previous.getTime());
        // The chart spans the whole month, so for a 30-day month the x axis has 30 labels.
        int days = previous.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        click(activity, R.id.iv_calendar_left_curve);
        // Both conditions must hold. The first label alone could match a partly drawn chart, and
        // the size alone could match another month of the same length.
        TestBackend.await(() -> firstDay.equals(xAxis(chart).get(0).getAsString()) && xAxis(chart).size() == days);
        assertEquals(new SimpleDateFormat("yyyy年M月").format(previous.getTime()), text(activity, R.id.tv_calendar_date_curve));
        assertTrue(activity.findViewById(R.id.iv_calendar_right_curve).isEnabled());

        click(activity, R.id.iv_calendar_right_curve);
        // No wait is needed here: the label changes within the click itself, once the main looper
        // has run.
        assertEquals(MONTH, text(activity, R.id.tv_calendar_date_curve));
        assertTrue(!activity.findViewById(R.id.iv_calendar_right_curve).isEnabled());
    }

    private static JsonArray xAxis(EchartView chart) {
        return option(chart).getAsJsonArray("xAxis").get(0).getAsJsonObject().getAsJsonArray("data");
    }

    /** The option JSON of the chart view's last loadEcharts('...') call. */
    private static JsonObject option(EchartView chart) {
        String url = Shadows.shadowOf(chart).getLastLoadedUrl();
        // The chart is fed by loading a javascript: URL that calls loadEcharts with the option
        // JSON as a single-quoted string argument.
        String prefix = "javascript:loadEcharts('";
        if (url == null || !url.startsWith(prefix)) {
            return null;
        }
        // Dropping the prefix and the last two characters, the closing quote and parenthesis,
        // leaves the bare JSON text. Any other URL, or none yet, gives null, and callers poll
        // until it is non-null.
        return new JsonParser().parse(url.substring(prefix.length(), url.length() - 2)).getAsJsonObject();
    }

    /** The report's "特殊备注" tab lists every week of the month, remarked or not; a row opens that week's remarks. */
    @Test
    public void remarksTabListsTheWeeksAndOpensOne() throws Exception {
        TestBackend.signIn("13800003307");
        java.util.Calendar monday = java.util.Calendar.getInstance();
        // With Sunday = 1 through Saturday = 7, (DAY_OF_WEEK + 5) % 7 counts the days since
        // Monday: Monday gives 0, Wednesday gives 2, Sunday gives 6. Subtracting it moves to this
        // week's Monday.
        monday.add(java.util.Calendar.DAY_OF_MONTH, -((monday.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7));
        String mon = new SimpleDateFormat("yyyy-MM-dd").format(monday.getTime());
        // Six days after that Monday is the Sunday that closes the week.
        monday.add(java.util.Calendar.DAY_OF_MONTH, 6);
        String sun = new SimpleDateFormat("yyyy-MM-dd").format(monday.getTime());
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int lead = (first.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7; // days of the first week before the 1st

        MonthChartActivity activity = openMonthReport(MONTH);
        ((ViewPager) activity.findViewById(R.id.vp_data)).setCurrentItem(5);
        // The remarks page is page 5 of the pager, and its list is only found once that page's
        // view exists.
        TestBackend.await(() -> activity.findViewById(R.id.lv_weekly_summart) != null);
        ListView list = activity.findViewById(R.id.lv_weekly_summart);
        // One row per Monday-to-Sunday week touching the month, which is the ceiling of (lead +
        // days) / 7. If the 1st is a Wednesday (lead 2) in a 31-day month, (2 + 31 + 6) / 7 = 5
        // rows.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == (lead + first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7);
        // Today's row index is (lead + day - 1) / 7. With lead 2 on the 10th, that is 11 / 7 = 1,
        // the second week.
        View row = list.getAdapter().getView((lead + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) - 1) / 7, null, list);
        assertEquals(mon, ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        // The row's click sends the week's Monday and Sunday as oneDay and endDay.
        row.findViewById(R.id.ll_yi).performClick();
        Intent week = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WeeklySummaryAcitity.class.getName(), week.getComponent().getClassName());
        assertEquals(mon, week.getStringExtra("oneDay"));
        assertEquals(sun, week.getStringExtra("endDay"));
    }

    /** Tags in two groups and a photo for the body group are stored for the week, and shown again on reload. */
    @Test
    public void weeklyRemarksStoreTagsAndPhoto() throws Exception {
        TestBackend.signIn("13800003305");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeeklySummaryAcitity.class)
                .putExtra("oneDay", "2026-03-02").putExtra("endDay", "2026-03-08");
        WeeklySummaryAcitity activity = Robolectric.buildActivity(WeeklySummaryAcitity.class, intent).setup().get();
        // Lets the screen finish whatever it posted during setup before any tag is tapped.
        ShadowLooper.idleMainLooper();
        click(activity, R.id.tag_select2);
        click(activity, R.id.catheter_problem_tag_select2);
        // The chosen tag must be drawn in a different colour from an unchosen one in the same
        // group; this is how selection shows on screen.
        assertNotEquals(fill(activity.findViewById(R.id.tag_select1)), fill(activity.findViewById(R.id.tag_select2)));

        click(activity, R.id.remark_image1);
        // The photo picker is started in response to the tap, so the test waits until a result
        // request exists.
        TestBackend.await(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Any small file will do: it only needs to exist, so that a file Uri to it can be returned
        // as the picked content.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "exit-site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Delivers the picked Uri to the activity as if the picker had returned RESULT_OK for that
        // request.
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The body group's photo strip becomes visible once the picked image has been taken in.
        TestBackend.await(() -> activity.findViewById(R.id.dialysis_flow_body_rly).getVisibility() == View.VISIBLE);

        click(activity, R.id.btn_submit);
        PdRemarkApi api = TestBackend.api(PdRemarkApi.class);
        // Two stored remarks, one per group that had a tag chosen, show that the submit has
        // reached the backend.
        TestBackend.await(() -> api.getPdRemarkDetail("2026-03-02", "2026-03-08").blockingFirst().data.size() == 2);
        List<PdRemarkBean> stored = api.getPdRemarkDetail("2026-03-02", "2026-03-08").blockingFirst().data;
        for (PdRemarkBean remark : stored) {
            // Remark types 1 and 3 are the two groups tapped above. Only type 1 carries the photo.
            if (remark.getRemarkType() == 1) {
                assertEquals("乏力", remark.getTag());
                assertEquals(1, remark.getTagPicList().size());
            } else if (remark.getRemarkType() == 3) {
                assertEquals("红肿", remark.getTag());
            }
        }
        // the week opened again shows its tags and photo
        WeeklySummaryAcitity again = Robolectric.buildActivity(WeeklySummaryAcitity.class, intent).setup().get();
        // A fresh activity with the same week loads what was stored, so both tags come back
        // selected and the photo strip comes back visible.
        TestBackend.await(() -> again.findViewById(R.id.tag_select2).isSelected() && again.findViewById(R.id.catheter_problem_tag_select2).isSelected()
                && again.findViewById(R.id.dialysis_flow_body_rly).getVisibility() == View.VISIBLE);
    }

    /** A view's background colour as it is drawn now. */
    private static int fill(View view) {
        // getCurrent picks the layer that the background's state currently draws, so the colour
        // follows the view's selected state.
        Drawable shown = view.getBackground().getCurrent();
        // Only colour and gradient drawables are handled; any other background type would fail the
        // cast.
        return shown instanceof ColorDrawable ? ((ColorDrawable) shown).getColor() : ((GradientDrawable) shown).getColor().getDefaultColor();
    }

    /** Delete, once confirmed, removes the week's remarks and clears the form. */
    @Test
    public void weeklyRemarksDeleteAfterConfirming() throws Exception {
        TestBackend.signIn("13800003309");
        PdRemarkBean remark = new PdRemarkBean();
        remark.setMondayDate("2026-03-16");
        remark.setSundayDate("2026-03-22");
        remark.setRemarkType(2);
        remark.setTag("腹痛");
        // An empty photo list, not null, is stored for a remark that has no pictures.
        remark.setTagPicList(new ArrayList<>());
        PdRemarkApi api = TestBackend.api(PdRemarkApi.class);
        assertEquals(1, api.savePdRemarkDay(Collections.singletonList(remark)).blockingFirst().code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeeklySummaryAcitity.class)
                .putExtra("oneDay", "2026-03-16").putExtra("endDay", "2026-03-22");
        WeeklySummaryAcitity activity = Robolectric.buildActivity(WeeklySummaryAcitity.class, intent).setup().get();
        // Remark type 2 with this tag comes back as the third tag of the problem group, selected.
        TestBackend.await(() -> activity.findViewById(R.id.probelm_tag_select3).isSelected());

        click(activity, R.id.btn_delete);
        // The delete tap opens a confirmation dialog; nothing is removed until its positive button
        // is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> !activity.findViewById(R.id.probelm_tag_select3).isSelected());
        // Besides clearing the form, the remarks for the week are gone from the backend.
        assertEquals(0, api.getPdRemarkDetail("2026-03-16", "2026-03-22").blockingFirst().data.size());
    }

    /** Saving with no tag chosen sends nothing. */
    @Test
    public void weeklyRemarksNeedATag() throws Exception {
        TestBackend.signIn("13800003306");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeeklySummaryAcitity.class)
                .putExtra("oneDay", "2026-03-09").putExtra("endDay", "2026-03-15");
        WeeklySummaryAcitity activity = Robolectric.buildActivity(WeeklySummaryAcitity.class, intent).setup().get();
        click(activity, R.id.btn_submit);
        // Waits for the screen's toast text; nothing is sent while no tag is chosen.
        TestBackend.await(() -> "选择不能为空".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // The empty result confirms the submit did not reach the backend.
        assertEquals(0, TestBackend.api(PdRemarkApi.class).getPdRemarkDetail("2026-03-09", "2026-03-15").blockingFirst().data.size());
    }
}
