/*
 * Shows short toasts from anywhere once init has stored the application context. The showToast,
 * showText and showToastRes names all delegate to show.
 */
package com.calmeto.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context; an empty text shows nothing.
 */
public class ToastUtil {
    private static Context context;

    public static void init(Context context) {
        // The application context outlives any activity, so it can be held in a static field. init
        // must run before any show.
        ToastUtil.context = context.getApplicationContext();
    }

    public static void show(String text) {
        // isEmpty also covers null.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(int resId) {
        // A resource that resolves to empty text shows nothing as well.
        show(context.getString(resId));
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }
}
