// Stand-in (stubs/) for the Xiaomi MiPush SDK (a push service) library, which no registry serves; written from this project's callers.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Xiaomi MiPush client (a push service, served by no registry). A plain stand-in
 * that lets the project's code run: registering and unregistering only note the call; nothing is
 * sent anywhere and no push arrives through it.
 */
public class MiPushClient {

    private static final String TAG = "MiPushClient";

    public static void registerPush(Context context, String appId, String appKey) {
        Log.i(TAG, "registerPush (stand-in, no remote service): " + appId);
    }

    public static void unregisterPush(Context context) {
        Log.i(TAG, "unregisterPush (stand-in, no remote service)");
    }
}
