/*
 * Robolectric tests of the education screens. Most tests open a list screen, wait until its
 * adapter holds the expected number of rows from TestBackend, tap a row, follow the started intent
 * into the detail screen, and then check both the view and the state the server reports. The
 * server state covers read flags, questionnaire status and unread counts. The same account is
 * signed in before every test, and its patient bean is kept in me so the article page's userCode
 * header can be checked. Web pages are read outside the WebView with OkHttp, using the WebView's
 * own cookie. Taps either call the listener directly (tapRow) or go through real touch dispatch
 * (touch), depending on whether hit-testing matters to the test.
 */
package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.adapter.QuestionAdapter;
import com.zensatro.capdplus.adapter.VideoListAdapter;
import com.zensatro.capdplus.api.AppApi;
import com.zensatro.capdplus.api.EducationApi2;
import com.zensatro.capdplus.api.EducationApi;
import com.zensatro.capdplus.api.ExpertApi;
import com.zensatro.capdplus.model.entity.CommonQuestionBean;
import com.zensatro.capdplus.model.entity.EducationInfo;
import com.zensatro.capdplus.model.entity.PdChildQuestionBean;
import com.zensatro.capdplus.model.entity.PdQuestionBean;
import com.zensatro.capdplus.model.entity.RecordsBean;
import com.zensatro.capdplus.view.activity.CommonQuestionActivity;
import com.zensatro.capdplus.view.activity.EducationHtmlActivity;
import com.zensatro.capdplus.view.activity.ExpertForumActivity;
import com.zensatro.capdplus.view.activity.ExpertForumDetailActivity;
import com.zensatro.capdplus.view.activity.LearningMaterialsActivity;
import com.zensatro.capdplus.view.activity.PdKnowledgeActivity;
import com.zensatro.capdplus.view.activity.PdKnowledgeDetailActivity;
import com.zensatro.capdplus.view.activity.PdNoviceActivity;
import com.zensatro.capdplus.view.activity.PdNoviceDetailActivity;
import com.zensatro.capdplus.view.activity.PdVideoActivity;
import com.zensatro.capdplus.view.activity.QuestionnaireSurveyActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Education and knowledge content: articles, questionnaires, knowledge cards, beginner's Q&A, common questions,
 * expert talks and tutorial videos.
 */
@RunWith(RobolectricTestRunner.class)
public class EducationTest {

    /**
     * Runs once for the class, before any test.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /**
     * Set anew before each test from the sign-in result.
     */
    private com.zensatro.capdplus.model.entity.PatientDetailBean me;

    @Before
    public void signIn() throws Exception {
        // Every test signs in with the same number, so all of them share one account's server
        // state.
        me = TestBackend.signIn("13800005501");
    }

    /** Opens the started screen from the intent the tapped row sent. */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        // getNextStartedActivity yields null when nothing was started, so this call is only for
        // taps that are expected to open a screen.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the sent intent passes its extras, such as list and position, to the new
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Binds row i of a RecyclerView's adapter and taps it. */
    @SuppressWarnings("unchecked")
    private static void tapRow(RecyclerView rv, int i) {
        // Raw adapter types are used here, hence the suppressed unchecked warning on
        // bindViewHolder.
        RecyclerView.Adapter a = rv.getAdapter();
        // Creates a holder of the row's own view type and binds position i into it. This installs
        // that row's click handling without any layout pass.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        // Only a listener set on itemView itself receives this click.
        h.itemView.performClick();
    }

    /** True when a TextView under root shows exactly this text. */
    static boolean shows(View root, String text) {
        // Searches the whole subtree under root, so the text may sit deep inside containers.
        return withText(root, text) != null;
    }

    /** The TextView under root that shows exactly this text, or null. */
    private static View withText(View root, String text) {
        // The match is exact and uses toString, so a styled or partial text does not match. The
        // root itself counts if it is the TextView.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        // Searches depth-first in child order and returns the first match, so with duplicate texts
        // the earliest branch wins.
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        // Reached only when no TextView in this branch matches.
        return null;
    }

    /** Touches the screen at the middle of a view, as a finger would: whichever view lies on top there gets the tap. */
    private static void touch(Activity a, View v) {
        // getLocationInWindow fills the array with window coordinates, which are the same
        // coordinates the decor view dispatches in.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Center of the view. For example, a 200×60 view at (0,100) is touched at (100,130).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Dispatching from the decor view lets hit-testing choose the receiver, so a view lying on
        // top of the target would take the tap instead.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms later at the same point, so it counts as a tap rather than a
        // drag or a long press.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click on ACTION_UP, so the main looper is idled for the click to run
        // before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    /** What the page's WebView gets from the stand-in for a path, with the session cookie; a form makes it a post. */
    private static String fetch(String path, String cookie, FormBody form) throws Exception {
        // Sends the cookie string the WebView holds, so the request runs under the same session.
        Request.Builder request = new Request.Builder().url(web(path)).header("Cookie", cookie);
        // A null form means a GET; otherwise the form is posted url-encoded. try-with-resources
        // closes the response.
        try (Response r = new OkHttpClient().newCall(form == null ? request.build() : request.post(form).build()).execute()) {
            // Any status other than 200 fails the test before the body is read.
            assertEquals(200, r.code());
            return r.body().string();
        }
    }

    private static String web(String path) {
        // The path is appended as is, so paths are written here without a leading slash.
        return System.getProperty("capd.webUrl") + path;
    }

    private static EducationInfo find(List<EducationInfo> list, String title) {
        // Returns the first entry with an equal title. A missing title raises an AssertionError
        // that names it.
        for (EducationInfo e : list) if (title.equals(e.getTitle())) return e;
        throw new AssertionError(title);
    }

    /** The doctor's articles list; a tap opens the article page and the server counts it read. */
    @Test
    public void articleOpensItsPageAndIsMarkedRead() throws Exception {
        LearningMaterialsActivity list = Robolectric.buildActivity(LearningMaterialsActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.data_lv);
        // The adapter may still be null before the list arrives, so the null check comes before
        // getCount.
        TestBackend.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        // getView is called with a null convertView, so it inflates row 0 afresh. The click goes
        // to the row's left image.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_left).performClick();
        EducationHtmlActivity page = next(list, EducationHtmlActivity.class);
        WebView wv = page.findViewById(R.id.detailWebView);
        assertEquals(web("pages/A1"), Shadows.shadowOf(wv).getLastLoadedUrl());
        // Besides the URL, the load must carry the signed-in user's userCode as an extra HTTP
        // header.
        assertEquals(me.getUserCode(), Shadows.shadowOf(wv).getLastAdditionalHttpHeaders().get("userCode"));
        // The session cookie is set for the page URL before it loads.
        assertTrue(android.webkit.CookieManager.getInstance().getCookie(web("pages/A1")).contains("JSID="));
        // The read flag changes on the server asynchronously, so the test waits for it.
        TestBackend.await(() -> find(TestBackend.api(EducationApi2.class).getEducationArticles().blockingFirst().data, "腹膜透析换液的无菌操作").getIsRead() == 1);
        // Articles have no submit control; only questionnaire pages do.
        assertFalse(shows(page.getWindow().getDecorView(), "提交"));
    }

    /** A new-article push after the articles list was closed leaves the closed screen alone. */
    @Test
    public void aNewArticlePushAfterTheListClosedIsQuiet() throws Exception {
        // The screen goes through its whole lifecycle to destroy before the push arrives.
        Robolectric.buildActivity(LearningMaterialsActivity.class).setup().pause().stop().destroy();
        // There is no assertion: the test passes as long as the push raises nothing after the
        // screen was destroyed.
        MainTabsTest.miPush("1008");
    }

    private static EducationInfo paper() {
        // The first questionnaire the server lists; the tests below expect exactly one row.
        return TestBackend.api(EducationApi.class).getPaperList().blockingFirst().data.get(0);
    }

    /**
     * Opening a questionnaire marks it read, not answered; its form's submit asks through the screen's
     * confirm dialog and then posts the answers, which make it 已参与; "view result" (tapped where it shows) shows them.
     */
    @Test
    public void questionnaireIsAnsweredAndShowsItsResult() throws Exception {
        QuestionnaireSurveyActivity list = Robolectric.buildActivity(QuestionnaireSurveyActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.data_lv);
        TestBackend.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        // Here the whole row is clicked, unlike the article row, where only its left image is.
        lv.getAdapter().getView(0, null, lv).performClick();
        EducationHtmlActivity page = next(list, EducationHtmlActivity.class);
        WebView wv = page.findViewById(R.id.detailWebView);
        assertEquals(web("paperHtml/Q1"), Shadows.shadowOf(wv).getLastLoadedUrl());
        TestBackend.await(() -> paper().getIsRead() == 1);
        // Opening the questionnaire sets isRead but leaves paperStatus at 0 until answers are
        // posted.
        assertEquals(0, paper().getPaperStatus());

        // The same cookie the WebView holds, so the fetched form and the later post belong to its
        // session.
        String cookie = CookieManager.getInstance().getCookie(web("paperHtml/Q1"));
        String form = fetch("paperHtml/Q1", cookie, null);
        // The page's submit goes through a JavaScript confirm, which the chrome client handles
        // below.
        assertTrue(form.contains("confirm("));
        Map<String, String> answers = new LinkedHashMap<>(); // the last choice of each question, as the patient would tick it
        // Each name/value pair overwrites the one before it in the map, so the last option of each
        // question wins and the questions keep their order. For example, q1=a, q1=b, q2=c gives
        // {q1=b, q2=c}.
        for (Matcher m = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(form); m.find(); ) answers.put(m.group(1), m.group(2));
        assertEquals(2, answers.size());
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : answers.entrySet()) body.add(e.getKey(), e.getValue());
        // A one-element array lets the lambda record the dialog's answer.
        boolean[] confirmed = {false};
        // Calls onJsConfirm directly, just as the page's confirm call would. The JsResult receiver
        // stores whether it was confirmed or cancelled.
        Shadows.shadowOf(wv).getWebChromeClient().onJsConfirm(wv, web("paperHtml/Q1"), "", new JsResult(r -> confirmed[0] = r.getResult()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认提交？", Shadows.shadowOf(dialog).getTitle().toString());
        // Pressing the positive button must confirm the JsResult with true.
        ServicesTest.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(confirmed[0]);
        // The answers are posted outside the WebView, to the same URL, with the same cookie.
        fetch("paperHtml/Q1", cookie, body.build());
        assertEquals(1, paper().getPaperStatus());

        // A real touch is used here so that whatever view lies on top of the "查看结果" text in the
        // nav bar is the one that gets the tap.
        touch(page, withText(page.findViewById(R.id.navBar), "查看结果"));
        assertEquals(web("paperResult/Q1"), Shadows.shadowOf(wv).getLastLoadedUrl());
        String result = fetch("paperResult/Q1", cookie, null);
        // The result page shows the answers without a form.
        assertFalse(result.contains("<form"));
        // Each chosen value must appear; the value itself is the failure message.
        for (String a : answers.values()) assertTrue(a, result.contains(a));
    }

    /** Knowledge cards, a search that narrows them after typing stops, and the detail page read from the server. */
    @Test
    public void knowledgeSearchOpensTheDetail() throws Exception {
        PdKnowledgeActivity list = Robolectric.buildActivity(PdKnowledgeActivity.class).setup().get();
        // The RecyclerView is inside the pull-to-refresh layout and is reached through getPtrView.
        RecyclerView rv = ((PtrAutoLoadMoreLayout<RecyclerView>) list.findViewById(R.id.ptr)).getPtrView();
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 3);
        ((EditText) list.findViewById(R.id.search_et)).setText("腹膜炎");
        // Advances the main looper 700 ms, so a search posted with a delay after the text change
        // gets to run.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        tapRow(rv, 0);
        PdKnowledgeDetailActivity detail = next(list, PdKnowledgeDetailActivity.class);
        TextView title = detail.findViewById(R.id.title);
        TestBackend.await(() -> "腹膜炎的早期表现".equals(title.getText().toString()));
        assertEquals("2024-01-12", ((TextView) detail.findViewById(R.id.time)).getText().toString());
        // The unread knowledge count the server reports after the detail page opened.
        assertEquals(2, TestBackend.api(AppApi.class).getUnAuthNum().blockingFirst().data.getUnReadKnowNum());
    }

    /** Leaving the knowledge list while a typed search waits to start sends no search. */
    @Test
    public void leavingTheKnowledgeListBeforeItsSearchStartsIsQuiet() throws Exception {
        ActivityController<PdKnowledgeActivity> list = Robolectric.buildActivity(PdKnowledgeActivity.class).setup();
        ((EditText) list.get().findViewById(R.id.search_et)).setText("腹膜炎");
        // The screen is destroyed while its delayed search is still pending on the looper.
        list.pause().stop().destroy();
        // There is no assertion: the test passes if running the pending delay after destroy raises
        // nothing.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
    }

    /** Beginner's Q&A; a question row opens its answer page (group headers open nothing). */
    @Test
    public void noviceQuestionOpensItsAnswer() throws Exception {
        PdNoviceActivity list = Robolectric.buildActivity(PdNoviceActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.data_rcy);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 4);
        // Row 0 is a group header, so tapping it starts nothing.
        tapRow(rv, 0);
        assertEquals(null, Shadows.shadowOf(list).getNextStartedActivity());
        tapRow(rv, 1);
        PdNoviceDetailActivity detail = next(list, PdNoviceDetailActivity.class);
        assertEquals("便秘导致引流不畅", ((TextView) detail.findViewById(R.id.title_tv)).getText().toString());
        // The first child of a question has no previous entry, so its previous button is
        // invisible.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.preBtn).getVisibility());
    }

    /** Common questions grouped by category (oldest first in a group), with one tag a category. */
    @Test
    public void faqIsGroupedByCategory() throws Exception {
        CommonQuestionActivity screen = Robolectric.buildActivity(CommonQuestionActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 3);
        List<String> titles = new ArrayList<>();
        // The adapter's data order shows the grouping by category and, within a group, oldest
        // first.
        for (CommonQuestionBean q : ((QuestionAdapter) rv.getAdapter()).getData()) titles.add(q.getTitle());
        assertEquals(java.util.Arrays.asList("换液前要准备什么？", "透出液浑浊怎么办？", "体重增加过快怎么办？"), titles);
        GridView tags = screen.findViewById(R.id.tag_gv);
        assertEquals(2, tags.getAdapter().getCount());
        // The second tag's showTagPosition is 2.
        assertEquals(2, ((CommonQuestionBean) tags.getAdapter().getItem(1)).getShowTagPosition());
        int[] fills = new int[2];
        for (int i = 0; i < 2; i++) { // the chosen tag and another: each text on a fill of its own, the two fills apart
            View tag = tags.getAdapter().getView(i, null, tags);
            // The background must be a GradientDrawable; its fill is read as the default color of
            // its ColorStateList.
            fills[i] = ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor();
            assertNotEquals(((TextView) tag.findViewById(R.id.title)).getCurrentTextColor(), fills[i]);
        }
        // The first and second tags are drawn on different fills.
        assertNotEquals(fills[0], fills[1]);
        // The expand area stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.expand_rly).getVisibility());
    }

    /** Expert talks; a row opens the talk with its lecturers, and the server counts it read; full screen and back while paused. */
    @Test
    public void expertTalkOpensWithLecturers() throws Exception {
        ExpertForumActivity list = Robolectric.buildActivity(ExpertForumActivity.class).setup().get();
        RecyclerView rv = ((PtrAutoLoadMoreLayout<RecyclerView>) list.findViewById(R.id.ptr)).getPtrView();
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        // Row 1 is the talk with id E2, the only record expected to be read afterwards.
        tapRow(rv, 1);
        ExpertForumDetailActivity detail = next(list, ExpertForumDetailActivity.class);
        ListView lecturers = detail.findViewById(R.id.listView);
        TestBackend.await(() -> lecturers.getAdapter().getCount() == 1);
        assertEquals("透析饮食讲座", ((TextView) detail.findViewById(R.id.expertForumTitleTv)).getText().toString());
        for (RecordsBean r : TestBackend.api(ExpertApi.class).getExpertPage(1, 10).blockingFirst().data.getRecords())
            assertEquals(r.getName(), "E2".equals(r.getId()) ? 1 : 0, r.getIsRead());
        View player = detail.findViewById(R.id.videoView);
        // The "全屏" control is found by its text inside the player view.
        ServicesTest.tap(withText(player, "全屏"));
        // Changing the qualifiers to landscape applies the new orientation configuration.
        RuntimeEnvironment.setQualifiers("+land"); // the device turns as the player asks
        // In full screen the lecturer list is hidden.
        assertEquals(View.GONE, lecturers.getVisibility());
        ServicesTest.tap(withText(player, "暂停"));
        // Pressing back while paused in full screen leaves full screen and shows the lecturer list
        // again.
        detail.onBackPressed();
        assertEquals(View.VISIBLE, lecturers.getVisibility());
    }

    /** Tutorial videos; the first plays at once, a tap on another plays that one. */
    @Test
    public void tutorialVideoPlaysTheTappedOne() throws Exception {
        PdVideoActivity screen = Robolectric.buildActivity(PdVideoActivity.class).setup().get();
        ListView lv = screen.findViewById(R.id.listView);
        // The adapter may be null until the list loads, hence the null check.
        TestBackend.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        View player = screen.findViewById(R.id.video_view);
        // The first video starts with no tap, so its title already shows in the player.
        assertTrue(shows(player, "居家腹透换液操作演示"));
        // No view is passed; the position and id are 1, so the item listener receives the second
        // row.
        lv.performItemClick(null, 1, 1);
        // The adapter also tracks the selection, so the row can be marked.
        assertEquals(1, ((VideoListAdapter) lv.getAdapter()).getSelectedPosition());
        assertTrue(shows(player, "出口处护理演示"));
    }

    /**
     * isParent 1 marks a group header. Each title and child title is also wrapped in a paragraph
     * to serve as HTML content. With no children, the child list is empty rather than null.
     */
    private static PdQuestionBean question(String title, int isParent, String... children) {
        PdQuestionBean q = new PdQuestionBean();
        q.setTitle(title);
        q.setContent("<p>" + title + "</p>");
        q.setIsParent(isParent);
        List<PdChildQuestionBean> list = new ArrayList<>();
        for (String c : children) {
            PdChildQuestionBean child = new PdChildQuestionBean();
            child.setTitle(c);
            child.setContent("<p>" + c + "</p>");
            list.add(child);
        }
        q.setChildQuestionList(list);
        return q;
    }

    /** Beginner's Q&A: next and previous step through a question's child questions, skip group headers, and hide at the ends. */
    @Test
    public void noviceAnswersStepThroughChildrenAndSkipHeaders() throws Exception {
        // Four items: a header, a question with two children, a header, and a question with no
        // children.
        ArrayList<PdQuestionBean> list = new ArrayList<>(java.util.Arrays.asList(question("操作问题", 1),
                question("引流不畅", 0, "便秘导致引流不畅", "管路扭曲"), question("护理问题", 1), question("出口处发红", 0)));
        PdNoviceDetailActivity detail = Robolectric.buildActivity(PdNoviceDetailActivity.class,
                new Intent().putExtra("list", list).putExtra("position", 1).putExtra("position1", 0)).setup().get();
        TextView title = detail.findViewById(R.id.title_tv);
        View pre = detail.findViewById(R.id.preBtn), nextBtn = detail.findViewById(R.id.nextBtn);
        assertEquals("便秘导致引流不畅", title.getText().toString());
        assertEquals(View.INVISIBLE, pre.getVisibility());
        ServicesTest.tap(nextBtn);
        assertEquals("管路扭曲", title.getText().toString());
        ServicesTest.tap(nextBtn);
        // From the last child of item 1, next skips the header at index 2 and shows item 3. That
        // item has no children, so its own title is shown.
        assertEquals("出口处发红", title.getText().toString());
        // Item 3 is the last entry, so the next button is invisible.
        assertEquals(View.INVISIBLE, nextBtn.getVisibility());
        ServicesTest.tap(pre);
        // Previous goes back to the last child of item 1, not to its first child.
        assertEquals("管路扭曲", title.getText().toString());
        assertEquals(View.VISIBLE, nextBtn.getVisibility());
    }
}
