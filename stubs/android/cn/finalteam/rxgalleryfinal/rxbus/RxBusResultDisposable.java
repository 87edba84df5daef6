// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal.rxbus;

/**
 * Stand-in for RxGalleryFinal's result subscriber RxBusResultDisposable (library served by no
 * registry): onEvent gets the picker's result.
 */
public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T result) throws Exception;

    /** Hands the result to onEvent; what onEvent throws is logged. */
    public void deliver(T result) {
        try {
            onEvent(result);
        } catch (Exception e) {
            android.util.Log.e("RxGalleryFinal", "subscriber failed", e);
        }
    }
}
