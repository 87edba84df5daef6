// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal.f.d;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

/**
 * Stand-in for RxGalleryFinal's single-image result event under the short name the project uses
 * (cn.finalteam.rxgalleryfinal.f.d.d_2; library served by no registry): a() is the picked image.
 */
public class d_2 {

    private final MediaBean result;

    public d_2(MediaBean result) {
        this.result = result;
    }

    public MediaBean a() {
        return result;
    }
}
