/*
 * Gives device identifiers and a tap throttle. getImei and getDeviceId(Context) return ANDROID_ID
 * and fall back to an ID built from build properties. isFastDoubleClick keeps the last tap time in
 * static state shared by all callers.
 */
package com.calmeto.utils;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备标识与防重复点击.
 */
public class DeviceUtils {

    private static final long DOUBLE_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /** 由系统构建信息生成的稳定标识, 不需要 Context */
    public static String getDeviceId() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // Both halves of the UUID come from String hash codes, so one build gives the same ID on
        // each call. A null fingerprint is hashed as "null".
        return new UUID(build.hashCode(), String.valueOf(Build.FINGERPRINT).hashCode()).toString();
    }

    /** 系统 ANDROID_ID, 取不到时退回 getDeviceId() */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null || id.isEmpty() ? getDeviceId() : id;
    }

    /** 应用不能读取真实 IMEI(Android 10 起), 以 ANDROID_ID 代替 */
    public static String getImei(Context context) {
        return getDeviceId(context);
    }

    /** 距上次点击不足 500ms 返回 true */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        // Updated on every call, fast or not, so taps that stay under 500 ms apart all count as
        // fast.
        lastClickTime = now;
        return fast;
    }
}
