// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for RxGalleryFinal's CameraUtils (library served by no registry): hasCamera() tells
 * whether the device has a camera.
 */
public class CameraUtils {

    public static boolean hasCamera(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) || pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
