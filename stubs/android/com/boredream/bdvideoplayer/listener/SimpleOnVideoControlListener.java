// Stand-in (stubs/) for the BDVideoPlayer library, which no registry serves; written from this project's callers.
package com.boredream.bdvideoplayer.listener;

/**
 * Stand-in for BDVideoPlayer's SimpleOnVideoControlListener (library served by no registry),
 * written from this project's callers: a VideoControlListener whose callbacks are onBack,
 * onFullScreen and onRetry (the retry button after a playback error, with the error code).
 */
public class SimpleOnVideoControlListener implements VideoControlListener {

    public void onRetry(int errorStatus) {
    }

    public void onBack() {
    }

    public void onFullScreen() {
    }

    @Override
    public void onBackClick() {
        onBack();
    }

    @Override
    public void onFullscreenClick() {
        onFullScreen();
    }

    @Override
    public void onProgressChanged(int progress) {
    }
}
