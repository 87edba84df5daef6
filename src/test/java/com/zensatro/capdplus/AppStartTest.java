/*
 * Drives app start-up under Robolectric with native graphics. TestBackend starts once for the
 * class, and location, phone-state and storage permissions are granted before each test. launch
 * builds BlankActivity, runs the main looper so it can route, asserts that it finished, then
 * builds the activity named in its next intent, passing that intent, and saves both screens. Each
 * test checks where the launcher routed, without an account and after a sign-in.
 */
package com.zensatro.capdplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zensatro.capdplus.view.activity.BlankActivity;
import com.zensatro.capdplus.view.activity.LoginActivity;
import com.zensatro.capdplus.view.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start: the stand-in backend, then the real App and its launcher, following the app's own routing.
 * Each screen shown is saved as a PNG under target/screenshots/ and its path printed.
 * Run alone with: mvn test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void grantPermissions() {
        // Granted before each test, so the activities find these permissions already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the launcher, saves its screen, and returns the activity it routes to, started and saved too. */
    private static Activity launch(String name) throws Exception {
        // setup takes the activity through create, start, resume and visible.
        Activity blank = Robolectric.buildActivity(BlankActivity.class).setup().get();
        save(blank, name + "-launcher");
        // Advances the main looper two seconds, so work the launcher posted with a delay up to
        // that long runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Reads the intent the launcher started; its component names the activity to build next.
        Intent next = Shadows.shadowOf(blank).getNextStartedActivity();
        assertTrue(blank.isFinishing());
        // The class comes from the intent's component name, and the intent itself is passed, so
        // the target sees the same extras.
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        save(shown, name + "-" + shown.getClass().getSimpleName());
        return shown;
    }

    private static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Math.max handles a decor view that is not laid out yet, since createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        // mkdirs creates target/screenshots on the first save. The path is relative to the working
        // directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + file.getAbsolutePath());
    }

    @Test
    public void noAccountStoredShowsTheLoginScreen() throws Exception {
        // No sign-in is stored, so the launcher routes to login.
        assertEquals(LoginActivity.class, launch("start").getClass());
    }

    @Test
    public void loggedInAndRegisteredGoesToMain() throws Exception {
        // Signs in before launching; this is the only difference from the test above.
        TestBackend.signIn("13900000002");
        assertEquals(MainActivity.class, launch("registered").getClass());
    }
}
