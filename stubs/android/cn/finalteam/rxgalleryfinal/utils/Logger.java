// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal.utils;

import android.util.Log;

/**
 * Stand-in for RxGalleryFinal's Logger (library served by no registry): i logs at info level.
 */
public class Logger {

    public static void i(String message) {
        Log.i("RxGalleryFinal", message);
    }
}
