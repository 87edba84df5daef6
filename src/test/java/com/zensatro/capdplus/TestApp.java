package com.zensatro.capdplus;

import android.content.ComponentName;

import org.robolectric.Shadows;

/**
 * The app's own App, as the tests run it (robolectric.properties names it). Robolectric answers a bindService
 * with no component name unless told one, where Android always gives one; the Umeng push SDK's connection
 * reads it, so every bind here is answered with a component name, and App.onCreate then runs as it is.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, "BoundService"), null);
        super.onCreate();
    }
}
