// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import java.io.File;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.f.c_2;
import cn.finalteam.rxgalleryfinal.f.d.d_2;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;

/**
 * Stand-in for RxGalleryFinal's builder (library served by no registry), written from this
 * project's callers, with the short names they use: d() images only, g() a single pick, f() open.
 * The system picker is used; the subscriber gets the picked image (copied into the app's cache).
 */
public class RxGalleryFinal {

    private final Context context;
    private String type = "*/*";
    private c_2<d_2> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Images only. */
    public RxGalleryFinal d() {
        type = "image/*";
        return this;
    }

    /** One item (the only mode of this stand-in). */
    public RxGalleryFinal g() {
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType loader) {
        return this;
    }

    public RxGalleryFinal subscribe(c_2<d_2> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    /** Opens the picker. */
    public void f() {
        PickFragment.open(context, type, new File(context.getCacheDir(), "rxgalleryfinal"), file -> {
            if (subscriber != null) {
                subscriber.deliver(new d_2(new MediaBean(file.getAbsolutePath())));
            }
        });
    }
}
