package com.zensatro.capdplus;

import com.calmeto.utils.DeviceUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's own App, as the tests run it (robolectric.properties names it): on a Xiaomi phone, so App.onCreate
 * takes its MiPush branch (a stand-in in stubs/android). The Umeng branch starts the Umeng SDK's own service
 * connections on background threads, which Robolectric answers without a component name at random moments of
 * other tests; the test of that branch starts it itself.
 * Each test also starts with the app's static click guards open: ButterKnife's one-click-a-frame flag and
 * DeviceUtils' last click time outlive the test before, whose main looper and clock are started again.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        ShadowBuild.setManufacturer("Xiaomi");
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(DeviceUtils.class, "lastClickTime", 0L);
        super.onCreate();
    }
}
