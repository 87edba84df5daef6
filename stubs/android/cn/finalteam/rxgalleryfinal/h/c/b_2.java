// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal.h.c;

/**
 * Stand-in for RxGalleryFinal's crop listener under the short name the project uses
 * (cn.finalteam.rxgalleryfinal.h.c.b_2; library served by no registry): b gets the resulting image
 * File; a() answers whether the picker closes afterwards (the system picker used here always has).
 */
public interface b_2 {

    void b(Object file);

    boolean a();
}
