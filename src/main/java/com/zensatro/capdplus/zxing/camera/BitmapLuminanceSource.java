/*
 * Adapts an Android Bitmap to ZXing's LuminanceSource. The constructor copies every ARGB pixel
 * into an array and wraps it in an RGBLuminanceSource, and both row and matrix reads are delegated
 * to that source.
 */
package com.zensatro.capdplus.zxing.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;

/**
 * 把相册图片交给 ZXing 识别: 取位图像素转成亮度数据.
 */
public class BitmapLuminanceSource extends LuminanceSource {

    private final LuminanceSource source;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        // One int per pixel, so a 640x480 image needs 307200 entries.
        int[] pixels = new int[getWidth() * getHeight()];
        bitmap.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
        source = new RGBLuminanceSource(getWidth(), getHeight(), pixels);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }
}
