// Stand-in (stubs/) for the BDVideoPlayer library, which no registry serves; written from this project's callers.
package com.boredream.bdvideoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for BDVideoPlayer's NetUtils (library served by no registry), written from this
 * project's callers: whether a network connection is up (needs ACCESS_NETWORK_STATE).
 */
public class NetUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
