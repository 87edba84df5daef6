// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import java.io.File;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

/**
 * Stand-in for RxGalleryFinal's one-call facade RxGalleryFinalApi (library served by no registry),
 * written from its callers: setImgSaveRxSDCard(folder name) and setImgSaveRxCropDir(context, path
 * under the app's data folder) set where picked images are kept, getInstance(activity) sets the
 * activity to pick from, onCrop(crop) opens the system picker for one image, and
 * openGalleryRadioImgDefault / onCropImageResult attach the subscriber and the crop listener that
 * get the result. There is no cropping screen: the picked image, copied into the folder, is what the
 * crop listener gets as a File.
 */
public class RxGalleryFinalApi {

    private static Context activity;
    private static String folderName = "rxgalleryfinal";
    private static File cropDir;
    private RxBusResultDisposable<ImageRadioResultEvent> subscriber;
    private IRadioImageCheckedListener cropListener;

    public static void setImgSaveRxSDCard(String name) {
        folderName = name;
    }

    public static void setImgSaveRxCropDir(Context context, String path) {
        cropDir = new File(context.getFilesDir().getParentFile(), path);
    }

    public static void getInstance(Context context) {
        activity = context;
    }

    public static RxGalleryFinalApi onCrop(boolean crop) {
        final RxGalleryFinalApi request = new RxGalleryFinalApi();
        Context context = activity;
        activity = null;
        if (context != null) {
            File dir = cropDir != null ? cropDir : new File(context.getCacheDir(), folderName);
            PickFragment.open(context, "image/*", dir, file -> {
                if (request.subscriber != null) {
                    request.subscriber.deliver(new ImageRadioResultEvent(new MediaBean(file.getAbsolutePath())));
                }
                if (crop && request.cropListener != null) {
                    request.cropListener.cropAfter(file);
                }
            });
        }
        return request;
    }

    public RxGalleryFinalApi openGalleryRadioImgDefault(RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public RxGalleryFinalApi onCropImageResult(IRadioImageCheckedListener cropListener) {
        this.cropListener = cropListener;
        return this;
    }
}
