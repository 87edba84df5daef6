// Stand-in (stubs/) for the RxGalleryFinal library, which no registry serves; written from this project's callers.
package cn.finalteam.rxgalleryfinal.imageloader;

/**
 * Stand-in for RxGalleryFinal's ImageLoaderType (library served by no registry). The system picker
 * used by the stand-in draws its own thumbnails, so the choice is only kept.
 */
public enum ImageLoaderType {
    GLIDE
}
