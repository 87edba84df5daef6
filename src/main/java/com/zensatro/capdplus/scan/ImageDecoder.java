/*
 * Decodes a barcode from the image file at the given path, synchronously on the calling thread,
 * and reports through DecodeCallback. The image is first read for its bounds only, then decoded
 * downsampled, then passed to ZXing's MultiFormatReader limited to one-dimensional, QR and Data
 * Matrix formats.
 */
package com.zensatro.capdplus.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zensatro.capdplus.zxing.camera.BitmapLuminanceSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.DecodeFormatManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 描述: 识别相册图片
 */
public class ImageDecoder {

    public static void decodeImage(String key, DecodeCallback callback) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(key, opts);
        opts.inJustDecodeBounds = false;
        // The sample size is the height divided by 400 and truncated: a 3000px-tall image gives 7,
        // and anything under 400px gives 0, which is raised to 1 for a full-size decode.
        float bi = opts.outHeight / (float) 400;
        int be = (int) bi;
        opts.inSampleSize = be > 0 ? be : 1;

        Bitmap scanBitmap = BitmapFactory.decodeFile(key, opts);

        MultiFormatReader reader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);
        Vector<BarcodeFormat> decodeFormats = new Vector<>();
        if (decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();

            decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        reader.setHints(hints);
        Result result = null;
        // Any exception while decoding, including the one thrown when no code is found, leaves
        // result null and leads to onFailure.
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(scanBitmap))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result != null) {
            if (callback != null) {
                // On success the callback gets the downsampled bitmap, not the original file.
                callback.onSuccess(scanBitmap, result.getText());
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    public interface DecodeCallback {
        void onSuccess(Bitmap bitmap, String result);

        void onFailure();
    }


}
