/*
 * Forwards every candidate point that ZXing reports while decoding to a ViewfinderView, which
 * buffers it and paints it on its next draw.
 */
package com.zensatro.capdplus.lib_zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback implements ResultPointCallback {

    private final ViewfinderView view;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.view = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        view.addPossibleResultPoint(point);
    }

}
