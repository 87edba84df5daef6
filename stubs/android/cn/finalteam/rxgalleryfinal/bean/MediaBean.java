// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal.bean;

/**
 * Stand-in for RxGalleryFinal's picked-media bean (library served by no registry), written from
 * this project's callers: getOriginalPath() is the picked image's file path.
 */
public class MediaBean {

    private final String path;

    public MediaBean(String path) {
        this.path = path;
    }

    public String getOriginalPath() {
        return path;
    }
}
