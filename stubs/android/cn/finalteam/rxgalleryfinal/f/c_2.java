// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal.f;

/**
 * Stand-in for RxGalleryFinal's result subscriber under the short name the project uses
 * (cn.finalteam.rxgalleryfinal.f.c_2; library served by no registry): b gets the picker's result.
 */
public abstract class c_2<T> {

    protected abstract void b(T result) throws Exception;

    /** Hands the result to b; what b throws is logged. */
    public void deliver(T result) {
        try {
            b(result);
        } catch (Exception e) {
            android.util.Log.e("RxGalleryFinal", "subscriber failed", e);
        }
    }
}
