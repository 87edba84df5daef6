// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal.i;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for RxGalleryFinal's camera check under the short name the project uses
 * (cn.finalteam.rxgalleryfinal.i.b_2; library served by no registry): a() tells whether the device
 * has a camera.
 */
public class b_2 {

    public static boolean a(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) || pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
