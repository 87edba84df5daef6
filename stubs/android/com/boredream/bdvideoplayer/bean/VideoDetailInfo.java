// Stand-in (stubs/) for the BDVideoPlayer library, which no registry serves; written from this project's callers.
package com.boredream.bdvideoplayer.bean;

/**
 * Stand-in for BDVideoPlayer's VideoDetailInfo (library served by no registry), written from this
 * project's callers: the title and path (file or URL) of a video to play.
 */
public class VideoDetailInfo {

    private String title;
    private String videoPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
