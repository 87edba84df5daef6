/*
 * Runs a scan loop between the thread that builds this handler and a private "decode" thread. The
 * constructor sets up the reader's hints, starts that thread, starts the camera preview and
 * requests the first frame and auto-focus. CameraManager delivers each frame to decodeHandler as
 * DECODE. decode then posts DECODE_SUCCEEDED or DECODE_FAILED back here. A failure asks for the
 * next frame; a success ends the loop and passes the result to the fragment. quitSynchronously
 * ends the loop from outside and stops the decode thread.
 */
package com.zensatro.capdplus.lib_zxing.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zensatro.capdplus.lib_zxing.view.ViewfinderResultPointCallback;
import com.zensatro.capdplus.lib_zxing.view.ViewfinderView;
import com.zensatro.capdplus.scan.CaptureFragment;
import com.zensatro.capdplus.state.camera.CameraManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 扫码页的主线程 Handler: 开始预览并不断取帧交给解码线程, 解出结果后交给 CaptureFragment.handleDecode.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * DECODE is handled by decodeHandler and the other codes by this handler; CameraManager is
     * given DECODE and AUTO_FOCUS as the codes it should reply with.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int AUTO_FOCUS = 4;
    private static final String BARCODE_BITMAP = "barcode_bitmap";

    private final CaptureFragment fragment;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Used only on this handler's thread; while true, each AUTO_FOCUS reply asks for another
     * focus, so clearing it ends the focus loop.
     */
    private boolean previewing;

    public CaptureActivityHandler(CaptureFragment fragment, Vector<BarcodeFormat> decodeFormats, String characterSet,
                                  ViewfinderView viewfinderView) {
        this.fragment = fragment;
        // Captured by decodeHandler and used only on the decode thread.
        final MultiFormatReader reader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        // 未指定格式时 MultiFormatReader 尝试所有格式
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // Lets the reader report candidate points to viewfinderView while it decodes.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(viewfinderView));
        reader.setHints(hints);

        // Decoding runs on its own thread so frame work does not block this handler's thread.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                // arg1 and arg2 carry the frame's width and height.
                if (message.what == DECODE) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // The preview starts before the first frame and focus requests are made.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    /**
     * 在解码线程中运行. 预览数据是横向的, 先转成竖向再取扫描框内的部分.
     */
    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        // Rotates by 90 degrees: pixel (x, y) of a width-by-height frame lands at row x, column
        // height-1-y of a height-by-width image; with width 4 and height 2, data[1] (x 1, y 0)
        // goes to rotated[1*2+2-0-1] = rotated[3], row 1 column 1. Only the first width*height
        // bytes are moved, and any further bytes stay zero.
        byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // Height and width are passed swapped to match the rotated image.
        PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(rotated, height, width);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // 这一帧没有可识别的码
        } finally {
            // Clears the state decodeWithState left in the reader, whether or not this frame
            // decoded, before the next frame.
            reader.reset();
        }
        if (result != null) {
            // obtainMessage targets this handler, so the result is handled on this handler's
            // thread and not on the decode thread.
            Message message = obtainMessage(DECODE_SUCCEEDED, result);
            Bundle bundle = new Bundle();
            // A thumbnail bitmap of the decoded source travels in the message's Bundle under
            // BARCODE_BITMAP.
            bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                // 预览中每次对焦完成后再次对焦
                if (previewing) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                // Clearing previewing ends the focus loop, and no further frame is requested here.
                previewing = false;
                fragment.handleDecode((Result) message.obj, (Bitmap) message.getData().getParcelable(BARCODE_BITMAP));
                break;
            case DECODE_FAILED:
                // 取下一帧继续解码
                CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                break;
        }
    }

    private void restartPreviewAndDecode() {
        // Set before the focus request so that its reply keeps the focus loop going.
        previewing = true;
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
        fragment.drawViewfinder();
    }

    /**
     * Stops the preview and the decode thread, then drops queued results so that they do not reach
     * the fragment.
     */
    public void quitSynchronously() {
        previewing = false;
        CameraManager.get().stopPreview();
        decodeThread.quit();
        try {
            // Waits at most 500 ms for the decode thread to end.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // 继续退出
        }
        // Results the decode thread posted before it stopped are removed so handleMessage does not
        // see them.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
