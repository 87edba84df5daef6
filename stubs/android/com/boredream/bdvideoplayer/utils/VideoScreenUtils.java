// Stand-in (stubs/) for the BDVideoPlayer library, which no registry serves; written from this project's callers.
package com.boredream.bdvideoplayer.utils;

import android.app.Activity;

/**
 * Stand-in for BDVideoPlayer's VideoScreenUtils (library served by no registry), written from this
 * project's callers: the player is full screen while the screen is in landscape.
 */
public class VideoScreenUtils {

    public static boolean isFullScreen(Activity activity) {
        return !DisplayUtils.isPortrait(activity);
    }

    public static void toggleFullScreen(Activity activity) {
        DisplayUtils.toggleScreenOrientation(activity);
    }
}
