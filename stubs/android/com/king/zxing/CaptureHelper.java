// Stand-in (stubs/) for the zxing-lite library, which no registry serves; written from this project's callers.
package com.king.zxing;

/**
 * Part of the zxing-lite stand-in (library served by no registry): the handle
 * CaptureFragment.getCaptureHelper() returns; restartPreviewAndDecode() starts scanning again after a
 * result was taken.
 */
public class CaptureHelper {

    private final CaptureFragment fragment;

    CaptureHelper(CaptureFragment fragment) {
        this.fragment = fragment;
    }

    public void restartPreviewAndDecode() {
        fragment.restart();
    }
}
