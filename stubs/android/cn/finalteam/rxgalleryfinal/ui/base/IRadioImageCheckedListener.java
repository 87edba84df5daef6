// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal.ui.base;

/**
 * Stand-in for RxGalleryFinal's crop listener IRadioImageCheckedListener (library served by no
 * registry): cropAfter gets the resulting image File; isActivityFinish() answers whether the picker
 * closes afterwards (the system picker used here always has).
 */
public interface IRadioImageCheckedListener {

    void cropAfter(Object file);

    boolean isActivityFinish();
}
