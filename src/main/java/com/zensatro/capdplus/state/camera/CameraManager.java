/*
 * Owns the single Camera used for scanning. It opens the camera with the preview size closest in
 * pixel count to the screen, turns the on-screen preview to portrait, and works out the centred
 * square scan frame in screen and in preview coordinates. get returns null until init has run.
 * After openDriver and startPreview, requestPreviewFrame and requestAutoFocus each arm a one-shot
 * callback that posts one message to the decode Handler and then forgets it, so the decoder must
 * ask again for every frame and focus cycle. stopPreview and closeDriver undo this.
 */
package com.zensatro.capdplus.state.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * 扫码相机: 打开/关闭相机, 竖屏预览, 扫描框位置, 以及把预览帧和对焦结果交给解码 Handler.
 */
public final class CameraManager {

    /**
     * 扫描框宽度(px), -1 表示按屏幕短边的 3/5; ViewfinderView 的 frameWidth 属性写入.
     */
    public static int frameWidth = -1;
    public static int frameOffsetX;
    public static int frameOffsetY;

    /**
     * Static singleton made by the first init and kept for the life of the process.
     */
    private static CameraManager cameraManager;

    /**
     * Used only to read the display metrics in openDriver.
     */
    private final Context context;
    private final PreviewCallback previewCallback = new PreviewCallback();
    private final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();
    private Camera camera;
    private Point screenResolution;
    private Point cameraResolution;
    /**
     * Both rects are built lazily, then cached until closeDriver clears them.
     */
    private Rect framingRect;
    private Rect framingRectInPreview;
    /**
     * Guards startPreview and stopPreview so each acts once per state change.
     */
    private boolean previewing;

    public static void init(Context context) {
        // Only the first Context is kept, so a later init does nothing.
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Does nothing if a camera is already open, so holder is only bound on the first call after
     * closeDriver.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // if there is none, which is turned into an IOException.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Taken from display metrics, so in portrait x is the screen's short side.
            screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
            // 预览是横向的, 选像素数最接近屏幕的预览尺寸
            long target = (long) screenResolution.x * screenResolution.y;
            // Starting from the current preview size guarantees a candidate. For a 1080x1920
            // screen (2,073,600 pixels), 1920x1080 beats 1280x720 because its pixel count matches
            // exactly.
            Camera.Size best = parameters.getPreviewSize();
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                // The products are longs so large sizes cannot overflow an int. On a tie the
                // earlier size stays, since only a strictly smaller gap replaces it.
                if (Math.abs((long) size.width * size.height - target) < Math.abs((long) best.width * best.height - target)) {
                    best = size;
                }
            }
            cameraResolution = new Point(best.width, best.height);
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
            // Turns only what is drawn on screen. The byte arrays given to onPreviewFrame keep the
            // camera's own orientation.
            camera.setDisplayOrientation(90);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            // Clearing the cached rects makes the next open rebuild them for the resolution it
            // picks.
            camera = null;
            // The flag is reset without calling stopPreview, since release ends the preview.
            previewing = false;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            // Clearing both handlers stops a late callback from posting to a decoder that has
            // stopped.
            previewCallback.setHandler(null, 0);
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * 下一帧预览数据以 message 发给 handler: arg1/arg2 为预览宽高, obj 为 YUV 数据.
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, message);
            // setOneShotPreviewCallback replaces any earlier callback, so several requests before
            // a frame arrives still yield one message.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, message);
            // If autoFocus throws, no focus message is ever posted for this request.
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // 定焦相机不支持自动对焦
            }
        }
    }

    /**
     * 扫描框在屏幕上的位置(居中的正方形).
     */
    public Rect getFramingRect() {
        // Returns null until openDriver has set screenResolution.
        if (framingRect == null && screenResolution != null) {
            // On a 1080x1920 screen the side is min(1080, 1920) * 3 / 5 = 648, which gives left
            // (1080 - 648) / 2 = 216 and top (1920 - 648) / 2 = 636.
            int width = frameWidth != -1 ? frameWidth : Math.min(screenResolution.x, screenResolution.y) * 3 / 5;
            int left = (screenResolution.x - width) / 2;
            int top = (screenResolution.y - width) / 2;
            framingRect = new Rect(left, top, left + width, top + width);
        }
        return framingRect;
    }

    /**
     * 扫描框在旋转成竖屏后的预览数据中的位置.
     */
    public Rect getFramingRectInPreview() {
        // getFramingRect runs first so framingRect is set before it is copied, and the copy leaves
        // the screen rect unchanged.
        if (framingRectInPreview == null && getFramingRect() != null) {
            Rect rect = new Rect(framingRect);
            // Screen x maps onto the preview's short side (cameraResolution.y) and screen y onto
            // its long side, matching the 90-degree turn. With a 1080x1920 screen, a 1280x720
            // preview and a frame of 216, 636, 864, 1284: left is 216*720/1080 = 144, right 576,
            // top 636*1280/1920 = 424, bottom 856.
            rect.left = rect.left * cameraResolution.y / screenResolution.x;
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * 取竖屏预览数据(宽 width, 高 height)中扫描框内的部分.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        // The crop uses the cached preview rect, so width and height must be the portrait frame's
        // size for the rect to fall inside the data. The final false means no horizontal flip.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean isOpen() {
        return camera != null;
    }

    /**
     * Always true, because frames are only requested through setOneShotPreviewCallback.
     */
    public boolean isUseOneShotPreviewCallback() {
        return true;
    }

    public PreviewCallback getPreviewCallback() {
        return previewCallback;
    }

    public AutoFocusCallback getAutoFocusCallback() {
        return autoFocusCallback;
    }

    /**
     * Sets the flag directly, bypassing the checks in startPreview and stopPreview.
     */
    public void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }

    /**
     * A non-static inner class, so it reads the current cameraResolution when each frame arrives.
     */
    public final class PreviewCallback implements Camera.PreviewCallback {
        private Handler handler;
        private int message;

        public void setHandler(Handler handler, int message) {
            this.handler = handler;
            this.message = message;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (handler != null) {
                handler.obtainMessage(message, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                // Dropping the handler means only the first frame after each request is sent.
                handler = null;
            }
        }
    }

    public final class AutoFocusCallback implements Camera.AutoFocusCallback {
        private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;
        private Handler handler;
        private int message;

        public void setHandler(Handler handler, int message) {
            this.handler = handler;
            this.message = message;
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (handler != null) {
                // The result is delayed 1.5 s, which spaces out focus cycles if the receiver asks
                // for focus again. success is boxed into the message's obj.
                handler.sendMessageDelayed(handler.obtainMessage(message, success), AUTO_FOCUS_INTERVAL_MS);
                handler = null;
            }
        }
    }
}
