/*
 * Reads the installed package's version name and version code from PackageManager.
 */
package com.zensatro.capdplus.callback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zensatro.capdplus.App;

/**
 * 当前安装包的版本名/版本号.
 */
public class AppVersionUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the running app's own package is not expected to fail. The checked
            // exception is turned into an unchecked one so callers need no handler.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    /**
     * Uses the application context, unlike getVersionName, so callers need not pass one.
     */
    public static int getVersionCode() {
        return packageInfo(App.getContext()).versionCode;
    }
}
