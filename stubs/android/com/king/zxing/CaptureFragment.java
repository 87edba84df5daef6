// Stand-in (stubs/) for the zxing-lite library, which no registry serves; written from this project's callers.
package com.king.zxing;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for zxing-lite's CaptureFragment (library served by no registry), written from the
 * project's QrScanFragment. Shows the back camera (android.hardware.Camera) in the layout's
 * SurfaceView (one is added when the layout has none) and decodes preview frames with ZXing core on
 * a background thread. Hooks the subclass uses: getLayoutId() the layout, getRootView() the root
 * view, initUI() set-up after inflation, onResultCallback(text) each decoded text (true = taken,
 * scanning pauses until getCaptureHelper().restartPreviewAndDecode()).
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final CaptureHelper helper = new CaptureHelper(this);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private View root;
    private SurfaceHolder holder;
    private boolean surfaceReady;
    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    private HandlerThread decodeThread;
    private Handler decoder;
    private boolean scanning = true;

    public CaptureFragment() {
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        formats.addAll(DecodeFormatManager.ONE_D_FORMATS);
        formats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
        formats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
    }

    /** Layout of the scanner; 0 gives a bare camera preview. */
    public int getLayoutId() {
        // Returns 0 in this stub, so the fragment shows a bare FrameLayout holding only the camera
        // preview, unlike zxing-lite, whose default layout brings its own surface and viewfinder
        // views.
        return 0;
    }

    public View getRootView() {
        return root;
    }

    public CaptureHelper getCaptureHelper() {
        return helper;
    }

    /** Set-up after inflation: finds the SurfaceView for the preview, or adds one behind the rest. */
    public void initUI() {
        // This stub takes the first SurfaceView found depth-first in the layout, or adds one at
        // index 0 so it sits behind the other children. zxing-lite looks its views up by their ids
        // instead.
        SurfaceView surface = findSurface(root);
        if (surface == null && root instanceof ViewGroup) {
            surface = new SurfaceView(getContext());
            ((ViewGroup) root).addView(surface, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (surface != null) {
            holder = surface.getHolder();
            holder.addCallback(this);
        }
    }

    /**
     * Gets each decoded text; returning true stops scanning until
     * getCaptureHelper().restartPreviewAndDecode().
     */
    public boolean onResultCallback(String result) {
        return false;
    }

    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = findSurface(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutId();
        root = layout != 0 ? inflater.inflate(layout, container, false) : new FrameLayout(getContext());
        initUI();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decoder = new Handler(decodeThread.getLooper());
        openCamera();
    }

    @Override
    public void onPause() {
        closeCamera();
        decodeThread.quit();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceReady = false;
        closeCamera();
    }

    private void openCamera() {
        if (camera != null || !surfaceReady || !isResumed()) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            int rotation = ((WindowManager) getContext().getSystemService(android.content.Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRotation();
            int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                    : rotation == Surface.ROTATION_270 ? 270 : 0;
            camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            Log.e("CaptureFragment", "camera failed", e);
            closeCamera();
        }
    }

    private void closeCamera() {
        main.removeCallbacksAndMessages(null);
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void requestFrame() {
        if (camera != null && scanning) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    void restart() {
        scanning = true;
        requestFrame();
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        final int width = previewWidth;
        final int height = previewHeight;
        decoder.post(() -> {
            final String text = decode(data, width, height);
            main.post(() -> {
                if (camera == null) {
                    return;
                }
                if (text != null && onResultCallback(text)) {
                    scanning = false;
                } else {
                    main.postDelayed(this::requestFrame, text == null ? 100 : 1500);
                }
            });
        });
    }

    /** Decodes the frame's luminance; tried a second time turned a quarter, for barcodes across it. */
    private String decode(byte[] data, int width, int height) {
        String text = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (text == null) {
            byte[] turned = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + height - 1 - y] = data[y * width + x];
                }
            }
            text = decode(new PlanarYUVLuminanceSource(turned, height, width, 0, 0, height, width, false));
        }
        return text;
    }

    private String decode(PlanarYUVLuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
