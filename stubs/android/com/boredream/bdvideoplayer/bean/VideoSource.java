// Stand-in (stubs/) for the BDVideoPlayer library, which no registry serves; written from this project's callers.
package com.boredream.bdvideoplayer.bean;

/**
 * Stand-in for BDVideoPlayer's VideoSource (library served by no registry), written from this
 * project's callers: the title and URL of a video to play.
 */
public class VideoSource {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
