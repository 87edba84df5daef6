// Stand-in (stubs/) for the BDVideoPlayer library, which no registry serves; written from this project's callers.
package com.boredream.bdvideoplayer.listener;

/**
 * Stand-in for BDVideoPlayer's control listener (library served by no registry), written from this
 * project's callers: the player's back and full-screen buttons, and the playback position (ms).
 */
public interface VideoControlListener {

    void onBackClick();

    void onFullscreenClick();

    void onProgressChanged(int progress);
}
