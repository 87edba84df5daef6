package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.TestBackend;
import com.zensatro.capdplus.api.EducationApi;
import com.zensatro.capdplus.api.EducationApi2;
import com.zensatro.capdplus.model.entity.EducationInfo;
import com.zensatro.capdplus.view.activity.EducationHtmlActivity;
import com.zensatro.capdplus.view.activity.LearningMaterialsActivity;
import com.zensatro.capdplus.view.activity.QuestionnaireSurveyActivity;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Section G: education and knowledge content (jobs 31 to 37 of jobs.md section 7). */
@RunWith(RobolectricTestRunner.class)
public class EducationTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void signIn() {
        TestBackend.signIn("13800005501");
    }

    /** Opens the started screen from the intent the tapped row sent. */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String web(String path) {
        return System.getProperty("capd.webUrl") + path;
    }

    private static EducationInfo find(List<EducationInfo> list, String title) {
        for (EducationInfo e : list) if (title.equals(e.getTitle())) return e;
        throw new AssertionError(title);
    }

    /** Job 31: the doctor's articles list; a tap opens the article page and the server counts it read. */
    @Test
    public void articleOpensItsPageAndIsMarkedRead() throws Exception {
        LearningMaterialsActivity list = Robolectric.buildActivity(LearningMaterialsActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.data_lv);
        TestBackend.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_left).performClick();
        EducationHtmlActivity page = next(list, EducationHtmlActivity.class);
        assertEquals(web("pages/A1"), Shadows.shadowOf(page.<android.webkit.WebView>findViewById(R.id.detailWebView)).getLastLoadedUrl());
        TestBackend.await(() -> find(TestBackend.api(EducationApi2.class).getEducationArticles().blockingFirst().data, "腹膜透析换液的无菌操作").getIsRead() == 1);
    }
}
