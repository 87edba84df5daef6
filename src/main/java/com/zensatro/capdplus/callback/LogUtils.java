/*
 * Static wrappers over android.util.Log under the fixed tag CAPD, except print, which takes the
 * caller's tag.
 */
package com.zensatro.capdplus.callback;

import android.util.Log;

/**
 * 日志输出, 默认 tag 为 CAPD.
 */
public class LogUtils {

    private static final String TAG = "CAPD";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
