// Stand-in (stubs/) for the zxing-lite library, which no registry serves; written from this project's callers.
package com.king.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for zxing-lite's DecodeFormatManager under the short name the project uses
 * (com.king.zxing.j; library served by no registry): groups of ZXing formats - c the one-dimensional
 * barcodes, d QR codes, e Data Matrix.
 */
public final class j {

    public static final Set<BarcodeFormat> c = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
            BarcodeFormat.CODABAR);
    public static final Set<BarcodeFormat> d = EnumSet.of(BarcodeFormat.QR_CODE);
    public static final Set<BarcodeFormat> e = EnumSet.of(BarcodeFormat.DATA_MATRIX);

    private j() {
    }
}
