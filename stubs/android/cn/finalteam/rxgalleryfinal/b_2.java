// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import java.io.File;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.f.c_2;
import cn.finalteam.rxgalleryfinal.f.d.d_2;

/**
 * Stand-in for RxGalleryFinal's one-call facade under the short name the project uses
 * (cn.finalteam.rxgalleryfinal.b_2; library served by no registry), written from its callers:
 * f(folder name) and e(context, path under the app's data folder) set where picked images are kept,
 * a(activity) sets the activity to pick from, b(crop) opens the system picker for one image, and
 * d / c attach the subscriber and the crop listener that get the result. There is no cropping
 * screen: the picked image, copied into the folder, is what the crop listener gets as a File.
 */
public class b_2 {

    private static Context activity;
    private static String folderName = "rxgalleryfinal";
    private static File cropDir;
    private c_2<d_2> subscriber;
    private cn.finalteam.rxgalleryfinal.h.c.b_2 cropListener;

    public static void f(String name) {
        folderName = name;
    }

    public static void e(Context context, String path) {
        cropDir = new File(context.getFilesDir().getParentFile(), path);
    }

    public static void a(Context context) {
        activity = context;
    }

    public static b_2 b(boolean crop) {
        final b_2 request = new b_2();
        Context context = activity;
        activity = null;
        if (context != null) {
            File dir = cropDir != null ? cropDir : new File(context.getCacheDir(), folderName);
            PickFragment.open(context, "image/*", dir, file -> {
                if (request.subscriber != null) {
                    request.subscriber.deliver(new d_2(new MediaBean(file.getAbsolutePath())));
                }
                if (crop && request.cropListener != null) {
                    request.cropListener.b(file);
                }
            });
        }
        return request;
    }

    public b_2 d(c_2<d_2> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public b_2 c(cn.finalteam.rxgalleryfinal.h.c.b_2 cropListener) {
        this.cropListener = cropListener;
        return this;
    }
}
