// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import java.io.File;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * Stand-in for RxGalleryFinal's builder (library served by no registry), written from this
 * project's callers: image() images only, radio() a single pick, openGallery() open.
 * The system picker is used; the subscriber gets the picked image (copied into the app's cache).
 */
public class RxGalleryFinal {

    private final Context context;
    private String type = "*/*";
    private RxBusResultDisposable<ImageRadioResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Images only. */
    public RxGalleryFinal image() {
        type = "image/*";
        return this;
    }

    /** One item (the only mode of this stand-in). */
    public RxGalleryFinal radio() {
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType loader) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    /** Opens the picker. */
    public void openGallery() {
        PickFragment.open(context, type, new File(context.getCacheDir(), "rxgalleryfinal"), file -> {
            if (subscriber != null) {
                subscriber.deliver(new ImageRadioResultEvent(new MediaBean(file.getAbsolutePath())));
            }
        });
    }
}
