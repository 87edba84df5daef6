package com.zensatro.capdplus;

import org.robolectric.shadows.ShadowBuild;

/**
 * The app's own App, as the tests run it (robolectric.properties names it): on a Xiaomi phone, so App.onCreate
 * takes its MiPush branch (a stand-in in stubs/android). The Umeng branch starts the Umeng SDK's own service
 * connections on background threads, which Robolectric answers without a component name at random moments of
 * other tests; the test of that branch starts it itself.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        ShadowBuild.setManufacturer("Xiaomi");
        super.onCreate();
    }
}
