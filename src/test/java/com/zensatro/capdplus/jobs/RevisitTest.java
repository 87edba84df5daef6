/*
 * Tests the revisit screens under Robolectric: reminders that the doctor proposes, then accepted,
 * declined or cancelled; revisits booked or moved by the patient; and the clinic sign-in scan.
 * Each test links a patient to the doctor DOC1001 through the HospitalLinkTest helpers, creates
 * revisits with administrator calls or direct RevisitApi calls, then drives the activities.
 * Because the screens load asynchronously, tests poll with TestBackend.await. Outcomes are checked
 * against the stored reminder list. Moving between screens goes through next, which checks the
 * started intent and builds the activity from it, so the extras the screens pass to each other are
 * kept.
 */
package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.api.RevisitApi;
import com.zensatro.capdplus.model.entity.RefferalInfo;
import com.zensatro.capdplus.view.activity.ConfirmationManagementActivity;
import com.zensatro.capdplus.view.activity.ReviewActivity;
import com.zensatro.capdplus.view.activity.ReviewOrderActivity;
import com.zensatro.capdplus.view.activity.ScanActivity;

import java.time.LocalDate;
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

/**
 * The doctor's revisit reminders, accepted, declined or cancelled; booking or changing a revisit; the clinic
 * sign-in scan. The admin calls act as the doctor.
 */
@RunWith(RobolectricTestRunner.class)
public class RevisitTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the class, before any sign-in or API call.
        TestBackend.start();
    }

    @Before
    public void camera() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission and the camera feature are both set, so the scan screen finds a
        // camera declared and permitted.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    /** A patient linked to DOC1001, whose doctor has approved the link. */
    private static void linkedPatient(String phone) throws Exception {
        // Sign-in must come before the link request, which is made for the signed-in account;
        // approval uses the same phone and doctor code.
        HospitalLinkTest.signIn(phone);
        HospitalLinkTest.link("DOC1001");
        HospitalLinkTest.admin("approve", TestBackend.map("phone", phone, "docCode", "DOC1001", "status", 1));
    }

    /** The doctor proposes a revisit in some days, in the morning. */
    private static String propose(String phone, int days) throws Exception {
        // ISO date text (yyyy-MM-dd) counted from the current clock. days = 0 gives today.
        String date = LocalDate.now().plusDays(days).toString();
        // Period 0 is the one the screens show as "上午", as the first test below asserts.
        HospitalLinkTest.admin("revisit", TestBackend.map("phone", phone, "docCode", "DOC1001", "revisitPlanTime", date,
                "revisitPlanPeriod", 0));
        return date;
    }

    private static List<RefferalInfo> revisits() {
        // The reminder list of the signed-in patient; tests read status, date and reminder flag
        // from it.
        return TestBackend.api(RevisitApi.class).getRemindList().blockingFirst().data;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity, int list) {
        RecyclerView rv = activity.findViewById(list);
        // Reports 0 until the list exists, has an adapter and is visible, so awaits can poll
        // before the data loads without a null dereference.
        return rv == null || rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps a row of the list and answers its dialog with the given button. */
    @SuppressWarnings("unchecked")
    private static void tapRow(Activity activity, int list, int position, int button) {
        RecyclerView rv = activity.findViewById(list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // The holder is built and bound through the adapter directly, so the position's row and
        // its click handling exist without waiting for a layout pass.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // The click must open an AlertDialog; the latest one shown is taken as that row's dialog
        // and answered.
        holder.itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the intent that was actually started, so the extras sent by the previous
        // screen reach the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife takes one click a frame). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the revisit date picker and confirms its first choice: tomorrow, in the morning. */
    private static void pickTomorrowMorning(ReviewOrderActivity order) {
        click(order.findViewById(R.id.review_time_value_rl));
        // The picker is shown in the window's decor view rather than in the activity's content, so
        // its confirm button is looked up there.
        click(order.getWindow().getDecorView().findViewById(R.id.tv_confirm));
    }

    @Test
    public void acceptingTheDoctorsRevisitShowsItAsTheNextVisit() throws Exception {
        linkedPatient("13800004201");
        String date = propose("13800004201", 3);
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        // The proposed revisit is the only reminder, so the list holds one row.
        TestBackend.await(() -> rows(review, R.id.review_rv) == 1);

        // The positive button accepts the proposal.
        tapRow(review, R.id.review_rv, 0, AlertDialog.BUTTON_POSITIVE);
        TestBackend.await(() -> review.findViewById(R.id.review_confirm_info_cv).getVisibility() == View.VISIBLE);
        // The accepted revisit appears on the confirmation card as its date followed by the period
        // text.
        assertEquals(date + " 上午", text(review, R.id.tv_reviewTime));
        assertEquals("示例市第一人民医院", text(review, R.id.tv_hospitalName));
        // Status 1 is what an accepted revisit is stored with.
        assertEquals(1, revisits().get(0).getRevisitSta());
    }

    @Test
    public void aDeclinedRevisitIsMarkedRefusedAndCancellingRemovesIt() throws Exception {
        linkedPatient("13800004202");
        propose("13800004202", 3);
        ConfirmationManagementActivity host = Robolectric.buildActivity(ConfirmationManagementActivity.class).setup().get();
        TestBackend.await(() -> rows(host, R.id.rv) == 1);

        // The negative button declines the proposal, which is stored with status 2.
        tapRow(host, R.id.rv, 0, AlertDialog.BUTTON_NEGATIVE);
        TestBackend.await(() -> revisits().get(0).getRevisitSta() == 2);
        // The declined row stays in the list but switches to a different view type from an open
        // proposal.
        TestBackend.await(() -> rows(host, R.id.rv) == 1 && ((RecyclerView) host.findViewById(R.id.rv)).getAdapter().getItemViewType(0) != 0);

        // Pressing positive on the declined row cancels it, which empties the list and shows the
        // empty view.
        tapRow(host, R.id.rv, 0, AlertDialog.BUTTON_POSITIVE);
        TestBackend.await(() -> host.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertTrue(revisits().isEmpty());
    }

    @Test
    public void bookingARevisitWithTheLinkedDoctorStoresIt() throws Exception {
        HospitalLinkTest.signIn("13800004203");
        ReviewActivity unlinked = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        // With no linked doctor, the screen shows the hospital section instead of a booking.
        TestBackend.await(() -> unlinked.findViewById(R.id.review_hospital_rl).getVisibility() == View.VISIBLE);
        // isShown also turns false when an ancestor is hidden, so the button is unreachable either
        // way.
        assertFalse("no linked doctor: no booking", unlinked.findViewById(R.id.btn_return).isShown());
        // The same phone is linked now, and a fresh ReviewActivity reloads with the link in place.
        linkedPatient("13800004203");
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        TestBackend.await(() -> review.findViewById(R.id.review_rl).getVisibility() == View.VISIBLE);
        click(review.findViewById(R.id.btn_return));

        ReviewOrderActivity order = next(review, ReviewOrderActivity.class);
        pickTomorrowMorning(order);
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Tomorrow's date and the morning period appear on the screen before the booking is
        // submitted.
        assertEquals(tomorrow + " 上午", text(order, R.id.tv_reviewTime));
        click(order.findViewById(R.id.btn_reviewOperate));
        TestBackend.await(order::isFinishing);

        // The booking is stored as an accepted revisit (status 1) for the chosen day and period.
        RefferalInfo booked = revisits().get(0);
        assertEquals(tomorrow, booked.getRevistPlanTime());
        assertEquals("上午", booked.getPeriod());
        assertEquals(1, booked.getRevisitSta());
    }

    @Test
    public void changingTheNextRevisitMovesItsDate() throws Exception {
        linkedPatient("13800004204");
        String date = propose("13800004204", 5);
        // Accepting through the API puts the revisit straight into the confirmed state, so the
        // screen opens on its card.
        TestBackend.api(RevisitApi.class).agreeRevisit(TestBackend.map("huCode", "DOC1001", "hospCode", "HC001",
                "revisitPlanTime", date, "revisitPlanPeriod", 0, "remindType", 1)).blockingFirst();
        ConfirmationManagementActivity host = Robolectric.buildActivity(ConfirmationManagementActivity.class).setup().get();
        // The card is visible only once a confirmed revisit has loaded, and it holds the modify
        // button.
        TestBackend.await(() -> host.findViewById(R.id.cv_item).getVisibility() == View.VISIBLE);
        click(host.findViewById(R.id.btn_modify));

        ReviewOrderActivity order = next(host, ReviewOrderActivity.class);
        pickTomorrowMorning(order);
        TestBackend.await(order::isFinishing);
        // The stored date moves from five days ahead to tomorrow.
        assertEquals(LocalDate.now().plusDays(1).toString(), revisits().get(0).getRevistPlanTime());
    }

    @Test
    public void movingTheRevisitBeforeItsReminderDropsTheReminder() throws Exception {
        linkedPatient("13800004207");
        String date = propose("13800004207", 5);
        TestBackend.api(RevisitApi.class).agreeRevisit(TestBackend.map("huCode", "DOC1001", "hospCode", "HC001",
                "revisitPlanTime", date, "revisitPlanPeriod", 0, "remindType", 1, "isNeedRemind", 1, "remindTime", date + " 08:00")).blockingFirst();
        ConfirmationManagementActivity host = Robolectric.buildActivity(ConfirmationManagementActivity.class).setup().get();
        TestBackend.await(() -> host.findViewById(R.id.cv_item).getVisibility() == View.VISIBLE);
        click(host.findViewById(R.id.btn_modify));

        ReviewOrderActivity order = next(host, ReviewOrderActivity.class);
        pickTomorrowMorning(order);
        TestBackend.await(order::isFinishing);
        // The reminder was set for 08:00 on the old date, after the new date, so moving the
        // revisit turns the reminder flag off.
        assertEquals(0, revisits().get(0).getIsNeedRemind());
    }

    @Test
    public void aRevisitOfTodayCannotBeChangedAndABookingNeedsADate() throws Exception {
        linkedPatient("13800004205");
        // Proposing with 0 days places the revisit on today.
        String today = propose("13800004205", 0);
        TestBackend.api(RevisitApi.class).agreeRevisit(TestBackend.map("huCode", "DOC1001", "hospCode", "HC001",
                "revisitPlanTime", today, "revisitPlanPeriod", 0, "remindType", 1)).blockingFirst();
        ConfirmationManagementActivity host = Robolectric.buildActivity(ConfirmationManagementActivity.class).setup().get();
        TestBackend.await(() -> host.findViewById(R.id.cv_item).getVisibility() == View.VISIBLE);
        click(host.findViewById(R.id.btn_modify));
        // Modifying today's revisit is refused with a toast, and no edit screen is started.
        assertEquals("当天复诊不可以进行修改！", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());

        // The add row appears alongside the card, and it opens a new booking.
        TestBackend.await(() -> host.findViewById(R.id.rl_item).getVisibility() == View.VISIBLE);
        click(host.findViewById(R.id.ll_add));
        ReviewOrderActivity order = next(host, ReviewOrderActivity.class);
        // Submitting without picking a date only shows a toast.
        click(order.findViewById(R.id.btn_reviewOperate));
        assertEquals("请选择复诊时间", ShadowToast.getTextOfLatestToast());
        // Still only the proposed revisit: the empty booking added nothing.
        assertEquals(1, revisits().size());
    }

    @Test
    public void theClinicSignInScanShowsThePatientIsLinkedToThatHospital() throws Exception {
        linkedPatient("13800004206");
        String date = propose("13800004206", 2);
        // The confirmed revisit's hospital code, HC001, is the code scanned below.
        TestBackend.api(RevisitApi.class).agreeRevisit(TestBackend.map("huCode", "DOC1001", "hospCode", "HC001",
                "revisitPlanTime", date, "revisitPlanPeriod", 0, "remindType", 1)).blockingFirst();
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        TestBackend.await(() -> review.findViewById(R.id.review_confirm_info_cv).getVisibility() == View.VISIBLE);
        click(review.findViewById(R.id.review_operate_tv));

        ReviewOrderActivity order = next(review, ReviewOrderActivity.class);
        assertEquals("扫码签到", text(order, R.id.btn_reviewOperate));
        click(order.findViewById(R.id.btn_reviewOperate));
        ScanActivity scanner = next(order, ScanActivity.class);
        // The order screen sends this flag to the scanner when it is opened from a revisit.
        assertEquals(1, scanner.reviewFlag);
        // Feeds HC001, the hospital of the confirmed revisit, into the scanner view through a
        // DeviceTest helper.
        DeviceTest.scan(scanner, R.id.scan_fl, "HC001");
        TestBackend.await(() -> scanner.findViewById(R.id.review_sign_rl).getVisibility() == View.VISIBLE);
        // A matching hospital shows the linked status on the scan screen itself and starts no
        // other screen.
        assertEquals("已关联当前医院", text(scanner, R.id.review_sign_status_tv));
        assertNull(Shadows.shadowOf(scanner).getNextStartedActivity());
        assertEquals("完成", text(scanner, R.id.review_scan_btn));
        // The button, now labelled "完成", closes the scanner.
        click(scanner.findViewById(R.id.review_scan_btn));
        assertTrue(scanner.isFinishing());
    }
}
