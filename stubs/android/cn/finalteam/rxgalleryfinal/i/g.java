// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal.i;

import android.util.Log;

/**
 * Stand-in for RxGalleryFinal's logger under the short name the project uses
 * (cn.finalteam.rxgalleryfinal.i.g; library served by no registry): c logs at info level.
 */
public class g {

    public static void c(String message) {
        Log.i("RxGalleryFinal", message);
    }
}
