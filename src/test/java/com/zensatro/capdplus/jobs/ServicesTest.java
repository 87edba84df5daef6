/*
 * Drives the app's service screens under Robolectric against a backend started once for the class,
 * signing one patient in before every test and keeping the returned details in me. Each test
 * builds an activity and feeds it input: a location, taps, list clicks, Enter key events or
 * activity results. It then follows the intent the screen started with next, which checks the
 * target class and builds that activity from the same intent. Asynchronous results are awaited
 * through TestBackend.await conditions on adapters, toasts or text, and server state is read back
 * through API interfaces with blockingFirst. Check-ins are created by a raw HTTP POST whose id is
 * cut out of the response.
 */
package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.api.CheckinApi;
import com.zensatro.capdplus.api.TreatmentApi;
import com.zensatro.capdplus.model.entity.CheckinBean;
import com.zensatro.capdplus.model.entity.HospitalBean;
import com.zensatro.capdplus.model.entity.PatientDetailBean;
import com.zensatro.capdplus.model.entity.TreatmentInfoBean;
import com.zensatro.capdplus.view.activity.CheckInActivity;
import com.zensatro.capdplus.view.activity.CitySelectActivity;
import com.zensatro.capdplus.view.activity.FoodActivity;
import com.zensatro.capdplus.view.activity.FoodByTypeListActivity;
import com.zensatro.capdplus.view.activity.FoodDetailActivity;
import com.zensatro.capdplus.view.activity.LogisticsActivity;
import com.zensatro.capdplus.view.activity.MedicineHelpActivity;
import com.zensatro.capdplus.view.activity.MedicineHelpHospActivity;
import com.zensatro.capdplus.view.activity.MedicineHospGuideActivity;
import com.zensatro.capdplus.view.activity.MedicineSetCityActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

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

/** Services: nearby hospitals, usual cities, the food guide, orders and the daily check-in. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Reassigned before every test; its user id keys the treatment and check-in reads.
     * deliveriesAreListed signs in another phone without updating it.
     */
    private PatientDetailBean me;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void signIn() throws Exception {
        // Every test starts as this same patient, so the usual-city tests read and write one
        // shared server record.
        me = TestBackend.signIn("13800005502");
    }

    /**
     * Consumes the shadow's next started intent. If nothing was started, the intent is null and
     * getComponent throws.
     */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Comparing class names makes a wrong target fail with both names in the message.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume with the same intent, so the new screen sees the
        // extras the caller put in.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap, then the main looper runs, as on a device (ButterKnife takes no second tap until it has). */
    static void tap(View v) {
        v.performClick();
        // Runnables posted during the click, such as dialog shows or delayed handlers due now, run
        // before the caller's next assertion.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        // Any id whose view is not a TextView fails here with a ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Binds row i of a RecyclerView's adapter and returns its view. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        // A fresh holder is created for the position's view type, so this works even when the
        // RecyclerView has laid out no children.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        // Whatever the adapter sets when binding, text or click listeners, is on the returned
        // view, although that view is never attached to rv.
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** A location fix, the hospitals nearest first, and the map page that hands the route to the AMap app. */
    @Test
    public void nearbyHospitalLeadsToNavigation() throws Exception {
        MedicineHelpActivity help = Robolectric.buildActivity(MedicineHelpActivity.class).setup().get();
        // The location is built by hand and passed straight to the listener, so no location client
        // runs. The city and coordinates are what the nearby query uses.
        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("上海");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        help.onLocationChanged(fix);
        // This tap comes after the location arrives, which is what lets it start the hospital list
        // instead of showing a toast.
        tap(help.findViewById(R.id.location_tv));
        MedicineHelpHospActivity hosp = next(help, MedicineHelpHospActivity.class);
        ListView lv = hosp.findViewById(R.id.list_view);
        // Three hospitals are expected for these coordinates; the first row is the nearest.
        TestBackend.await(() -> lv.getAdapter().getCount() == 3);
        // A null convertView makes the adapter inflate a new row.
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("示例市中心医院", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        first.performClick();
        MedicineHospGuideActivity guide = next(hosp, MedicineHospGuideActivity.class);
        assertEquals("上海市示例区中心路88号", text(guide, R.id.hosp_address_tv));
        // Registering this package name makes the navigation app look installed, so the guide
        // button builds a route intent aimed at that package.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        tap(guide.findViewById(R.id.guild_btn));
        Intent route = Shadows.shadowOf(guide).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The data string is also the failure message. The destination 31.2304/121.4737 is the
        // hospital's position, not the patient's 31.23/121.47.
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route?sourceApplication=amap&dlat=31.2304&dlon=121.4737"));
    }

    /** The nearby search waits for a location fix (and says so when it failed), the city search for a chosen city. */
    @Test
    public void searchesWaitForALocationOrACity() throws Exception {
        MedicineHelpActivity help = Robolectric.buildActivity(MedicineHelpActivity.class).setup().get();
        // No location has arrived yet, so the tap only toasts that the city is still being
        // located.
        tap(help.findViewById(R.id.location_tv));
        assertEquals("定位城市中", ShadowToast.getTextOfLatestToast());
        AMapLocation failed = new AMapLocation("gps");
        // Any non-zero error code marks the location as failed; 12 is just one such code.
        failed.setErrorCode(12);
        help.onLocationChanged(failed);
        tap(help.findViewById(R.id.location_tv));
        assertEquals("定位失败,无法获取数据", ShadowToast.getTextOfLatestToast());
        tap(help.findViewById(R.id.tv_freshen_guide));
        // With no city chosen, the city search starts no activity, so the shadow has no intent to
        // return.
        assertNull(Shadows.shadowOf(help).getNextStartedActivity());
    }

    /** A saved usual city, named as the city picker names it and chosen in the dialog, lists the hospitals of that city only. */
    @Test
    public void usualCityListsItsHospitals() throws Exception {
        // Saved through the API before the screen opens, so the screen's own load at creation
        // picks the city up.
        TreatmentInfoBean cities = new TreatmentInfoBean();
        cities.setUserId(me.getUserId());
        cities.setProvince1("广东省");
        cities.setCity1("广州市");
        TestBackend.api(TreatmentApi.class).saveTreatment(cities).blockingFirst();
        MedicineHelpActivity help = Robolectric.buildActivity(MedicineHelpActivity.class).setup().get();
        // The tap waits until the cached record in SharedPrefsHelper holds the saved city, so the
        // dialog has a city to offer.
        TestBackend.await(() -> {
            TreatmentInfoBean cached = SharedPrefsHelper.getObject(TreatmentInfoBean.class);
            return cached != null && "广州市".equals(cached.getCity1());
        });
        tap(help.findViewById(R.id.medicine_help_city_tv));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog label joins province and city with a hyphen, in that order.
        assertEquals("广东省-广州市", choices.getAdapter().getItem(0).toString());
        // Clicks position 0 with a null view and id 0, which picks the first choice.
        choices.performItemClick(null, 0, 0);
        assertEquals("广东省-广州市", text(help, R.id.medicine_help_city_tv));
        // After a city is picked, the second button is relabelled for the city search.
        assertEquals("按常住城市查找", text(help, R.id.tv_freshen_guide));
        tap(help.findViewById(R.id.tv_freshen_guide));
        MedicineHelpHospActivity hosp = next(help, MedicineHelpHospActivity.class);
        ListView lv = hosp.findViewById(R.id.list_view);
        TestBackend.await(() -> lv.getAdapter().getCount() > 0);
        // Exactly one hospital shows, the one in the chosen city, although hospitals in other
        // cities are known to the server.
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("示例省人民医院", ((HospitalBean) lv.getAdapter().getItem(0)).getHospitalName());
    }

    /** Usual cities picked on the city screen are saved for the patient. */
    @Test
    public void usualCitiesAreSaved() throws Exception {
        MedicineSetCityActivity screen = Robolectric.buildActivity(MedicineSetCityActivity.class).setup().get();
        // R.id.one to R.id.three are the three usual-city rows; pickCity fills one row per call.
        pickCity(screen, R.id.one, "北京", "北京");
        pickCity(screen, R.id.two, "广东", "广州");
        tap(screen.findViewById(R.id.save));
        // The server is read only after the success toast, so the save request has finished.
        TestBackend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        TreatmentInfoBean saved = TestBackend.api(TreatmentApi.class).getTreatmentDetail(me.getUserId()).blockingFirst().data;
        assertEquals("北京", saved.getCity1());
        assertEquals("广东", saved.getProvince2());
        assertEquals("广州", saved.getCity2());
    }

    /** The same city twice is refused on the screen and nothing is sent. */
    @Test
    public void aRepeatedCityIsRefused() throws Exception {
        MedicineSetCityActivity screen = Robolectric.buildActivity(MedicineSetCityActivity.class).setup().get();
        pickCity(screen, R.id.one, "上海", "上海");
        pickCity(screen, R.id.three, "上海", "上海");
        tap(screen.findViewById(R.id.save));
        // The toast names both clashing rows, here rows 1 and 3.
        assertEquals("城市1和城市3重复", ShadowToast.getTextOfLatestToast());
        // Advances the clock 500 ms so any delayed send would already have run before the server
        // is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        TreatmentInfoBean saved = TestBackend.api(TreatmentApi.class).getTreatmentDetail(me.getUserId()).blockingFirst().data;
        // Null means nothing was ever saved for this patient. Otherwise city 1 must not be the
        // repeated city; a city saved by another test is allowed.
        assertTrue(saved == null || !"上海".equals(saved.getCity1()));
    }

    /** Taps a city row; the city screen it opens answers with the chosen city as CitySelectActivity does. */
    private static void pickCity(Activity screen, int row, String province, String city) throws Exception {
        tap(screen.findViewById(row));
        Intent pick = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(CitySelectActivity.class.getName(), pick.getComponent().getClassName());
        // receiveResult looks up the request code under which pick was started and passes 10001 as
        // the result code, with the city under "result" and the province under "province".
        Shadows.shadowOf(screen).receiveResult(pick, 10001, new Intent().putExtra("result", city).putExtra("province", province));
    }

    /** A category opens its food list, a food opens its nutrients. */
    @Test
    public void foodByCategoryShowsNutrients() throws Exception {
        FoodActivity home = Robolectric.buildActivity(FoodActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.gridView);
        // The category grid is filled from the server with three categories.
        TestBackend.await(() -> grid.getAdapter().getCount() == 3);
        // Position 1 is the second category; a null view is enough for performItemClick.
        grid.performItemClick(null, 1, 1);
        // peek leaves the intent in place for next to consume; the start waits for a server
        // answer, hence the await.
        TestBackend.await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        FoodByTypeListActivity list = next(home, FoodByTypeListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        // Clicking the unattached bound row runs the same listener a tap on the displayed row
        // would.
        row(rv, 0).performClick();
        FoodDetailActivity detail = next(list, FoodDetailActivity.class);
        TestBackend.await(() -> "香蕉".equals(text(detail, R.id.food_name)));
        assertEquals(1, ((ListView) detail.findViewById(R.id.listView)).getAdapter().getCount());
        // The detail text only has to contain the advice sentence, not equal it.
        assertTrue(text(detail, R.id.food_info_tv).contains("含钾高，需限量。"));
    }

    /** A label tag and a typed name each open the list of the foods they match. */
    @Test
    public void labelAndNameSearchesOpenTheirFoods() throws Exception {
        FoodActivity home = Robolectric.buildActivity(FoodActivity.class).setup().get();
        // The label tags are the children of this wrapping view group, one per label.
        android.view.ViewGroup labels = home.findViewById(R.id.wordWrapView);
        TestBackend.await(() -> labels.getChildCount() == 3);
        // Clicks the third tag.
        labels.getChildAt(2).performClick();
        TestBackend.await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("鸡蛋", firstFood(next(home, FoodByTypeListActivity.class)));
        EditText search = home.findViewById(R.id.searchEt);
        search.setText("冬瓜");
        // The search runs on Enter, so the key is sent as a down and up pair just as a keyboard
        // would send it.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Waiting on peek instead of next lets the search's server call finish before the intent
        // is consumed.
        TestBackend.await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("冬瓜", firstFood(next(home, FoodByTypeListActivity.class)));
    }

    /** The only food a food list shows, once loaded. */
    private static String firstFood(FoodByTypeListActivity list) throws Exception {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        TestBackend.await(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Reads the name from the FoodAdapter's data list rather than from a bound row view.
        return ((com.zensatro.capdplus.adapter.FoodAdapter) rv.getAdapter()).getData().get(0).getName();
    }

    /** A name that matches no food stays on the guide with "no food found". */
    @Test
    public void unknownFoodNameIsReported() throws Exception {
        FoodActivity home = Robolectric.buildActivity(FoodActivity.class).setup().get();
        EditText search = home.findViewById(R.id.searchEt);
        search.setText("榴莲");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestBackend.await(() -> "查询不到食品信息".equals(ShadowToast.getTextOfLatestToast()));
        // A failed search starts nothing, so the guide stays the current screen.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    /** The patient's orders by phone, with their state. */
    @Test
    public void deliveriesAreListed() throws Exception {
        // A second phone whose account has one order; me still holds the first patient, which this
        // test does not use.
        TestBackend.signIn("13800000000");
        LogisticsActivity screen = Robolectric.buildActivity(LogisticsActivity.class).setup().get();
        // The RecyclerView sits inside the pull-to-refresh layout, and getPtrView returns it; the
        // generic cast is unchecked.
        RecyclerView rv = ((PtrAutoLoadMoreLayout<RecyclerView>) screen.findViewById(R.id.ptr)).getPtrView();
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        View order = row(rv, 0);
        // The row shows the order date as year-month-day.
        assertEquals("2024-03-01", ((TextView) order.findViewById(R.id.tv_order_date)).getText().toString());
        assertEquals("等待发货", ((TextView) order.findViewById(R.id.tv_order_status)).getText().toString());
    }

    /** Today's check-in shows; a like is sent once tapping stops, and a further tap takes it back. */
    @Test
    public void aLikeCanBeTakenBack() throws Exception {
        // Uses the device's default time zone, so today matches the day the check-in wall shows.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The id returned by the server is later matched against the day's check-ins.
        String id = publishCheckin(today + " 06:00:00");
        CheckInActivity wall = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        TestBackend.await(() -> text(wall, R.id.publishDateTv).equals("发布时间：" + today + " 06:00:00"));
        assertEquals("0", text(wall, R.id.likeCountTv));
        tap(wall.findViewById(R.id.likeBtn));
        // The count rises locally at once, before anything is sent.
        assertEquals("1", text(wall, R.id.likeCountTv));
        // Moving the clock 700 ms lets the delayed like request go out.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        TestBackend.await(() -> liked(today, id));
        // Real time for the reply to arrive off the main thread before the looper is idled.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(); // the app's own answer to the like lands
        tap(wall.findViewById(R.id.likeBtn));
        // After the like is undone, likeNum shows the plain like label.
        assertEquals("点赞", text(wall, R.id.likeNum));
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        TestBackend.await(() -> !liked(today, id));
    }

    /** A like tapped just before turning to another check-in still goes to the one it was tapped on. */
    @Test
    public void aLikeTappedBeforeTurningThePageIsSent() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        publishCheckin(today + " 06:10:00");
        // The later check-in is the one shown at first, as the 06:20 wait confirms, and it is the
        // one liked.
        String id = publishCheckin(today + " 06:20:00");
        CheckInActivity wall = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        TestBackend.await(() -> text(wall, R.id.publishDateTv).equals("发布时间：" + today + " 06:20:00"));
        tap(wall.findViewById(R.id.likeBtn));
        ((ViewPager) wall.findViewById(R.id.viewPager)).setCurrentItem(0);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        // The like must land on the 06:20 check-in, not on the page shown when the delay ends.
        TestBackend.await(() -> liked(today, id));
    }

    /**
     * Both liked == 1 and likeNums == 1 are required, so a like counted twice also fails.
     */
    private boolean liked(String day, String id) {
        for (CheckinBean c : TestBackend.api(CheckinApi.class).getCheckinDetail(day, me.getUserId()).blockingFirst().data)
            if (id.equals(c.getId())) return c.getLiked() == 1 && c.getLikeNums() == 1;
        // Also false when the id is missing from the day's list.
        return false;
    }

    /** Publishes a check-in as a mini program user would (the stand-in's admin call); returns its id. */
    private static String publishCheckin(String time) throws Exception {
        // capd.baseUrl is joined directly to the path, so it has to end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("capd.baseUrl") + "admin/checkin").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The body publishes a check-in with no likes at the given time.
            out.write(("{\"url\":\"ck.png\",\"publishTime\":\"" + time + "\",\"likeNums\":0}").getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, which fails the calling test.
        String body = new String(readAll(c), StandardCharsets.UTF_8);
        // The (?s) flag lets the dot cross line breaks. The greedy prefix captures the last "id"
        // string value, for example {"id":"a7"} gives a7. With no match, the whole body comes back
        // unchanged.
        return body.replaceFirst("(?s).*\"id\":\"([^\"]+)\".*", "$1");
    }

    private static byte[] readAll(HttpURLConnection c) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.io.InputStream in = c.getInputStream()) {
            // Reads one byte at a time until read returns -1 at end of stream.
            for (int b; (b = in.read()) >= 0; ) out.write(b);
        }
        return out.toByteArray();
    }
}
