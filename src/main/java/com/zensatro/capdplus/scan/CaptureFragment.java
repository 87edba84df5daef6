/*
 * Runs a live camera barcode scan inside a fragment and reports the decoded text to a
 * DecodeCallback. Setup is spread over the lifecycle: onCreate initialises the shared
 * CameraManager, onCreateView inflates the layout and takes the preview surface holder, and
 * onResume opens the camera once a surface exists, otherwise surfaceCreated does it later. Opening
 * the camera builds a CaptureActivityHandler that is given this fragment, and handleDecode is the
 * public entry that beeps, vibrates and forwards a result. onPause stops the handler and closes
 * the driver, so scanning starts again only through onResume.
 */
package com.zensatro.capdplus.scan;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.lib_zxing.decoding.CaptureActivityHandler;
import com.zensatro.capdplus.lib_zxing.decoding.InactivityTimer;
import com.zensatro.capdplus.lib_zxing.view.ViewfinderView;
import com.zensatro.capdplus.state.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

/**
 * 描述: 二维码扫描
 */

public class CaptureFragment extends Fragment implements
        SurfaceHolder.Callback {


    // 是否有预览
    private boolean hasSurface;
    /**
     * Created in onCreate and shut down in onDestroy. handleDecode pings it on each decode.
     */
    private InactivityTimer inactivityTimer;
    /**
     * Created lazily by initBeepSound and released in onDestroy. It stays null until a resume
     * finds the ringer in normal mode, or after preparation fails, and while it is null no beep
     * plays.
     */
    private MediaPlayer mediaPlayer;
    // 是否播放提示音
    private boolean playBeep;

    // 是否震动
    private boolean vibrate;
    /**
     * Exists only between a successful camera open and the next onPause.
     */
    private CaptureActivityHandler captureHandler;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private ImageDecoder.DecodeCallback resultCallback;
    private Camera camera;
    /**
     * Package-private like its interface. It receives the exception when the camera fails to open
     * and null after a successful open.
     */
    ScanErrorCallback errorCallback;
    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer player) {
            player.seekTo(0);
        }
    };
    /**
     * Only ever set to null, in onResume after initCamera has already run, and handed unchanged to
     * CaptureActivityHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    /**
     * Keys and codes used in the result bundle built by CaptureResultActivity: RESULT_TYPE carries
     * RESULT_SUCCESS or RESULT_FAILED, and RESULT_STRING carries the scanned text, which is empty
     * on failure.
     */
    public static final String RESULT_STRING = "result_string";
    public static final String RESULT_TYPE = "result_type";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // 初始化相机[影响} CameraManager
        CameraManager.init(getActivity().getApplication());

        // Starts false so onResume registers the surface callback instead of opening the camera
        // before a surface exists.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle extras = getArguments();
        // -1 means no custom layout. Missing arguments or a missing LAYOUT_ID fall back to
        // fragment_scan, and any layout used must contain viewfinder_view and preview_view.
        int layoutId = -1;
        View view = null;
        if (extras != null) {
            //读取传递过来的布局id
            layoutId = extras.getInt(LAYOUT_ID, -1);
            if (layoutId != -1) {
                view = inflater.inflate(layoutId, null);
            }
        }
        if (view == null) {
            //读取默认的布局扫面窗
            view = inflater.inflate(R.layout.fragment_scan, null);
        }
        //读取布局扫面框
        viewfinderView = view.findViewById(R.id.viewfinder_view);
        //读取布局扫面的相机框
        surfaceView = view.findViewById(R.id.preview_view);
        //获取SurfaceView的holder
        surfaceHolder = surfaceView.getHolder();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The handler is dropped before the driver closes. initCamera builds a handler only when
        // none exists, so the next open gets a fresh one.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    /**
     * Handler scan result
     * 扫面结果的回调
     */
    public void handleDecode(Result result, Bitmap bitmap) {
        inactivityTimer.onActivity();

        playBeepAndVibrate();

        // The beep and vibration happen before this check, so a failed decode also signals. A null
        // result or empty text counts as a failure.
        if (result == null || TextUtils.isEmpty(result.getText())) {
            if (resultCallback != null) {
                resultCallback.onFailure();
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onSuccess(bitmap, result.getText());
            }
        }
    }

    /**
     * 跳转到自定义布局界面的id
     */
    private static final String LAYOUT_ID = "layout_id";

    private void initCamera(SurfaceHolder surfaceHolder) {
        // A failed open reports the exception and returns before a handler is built, so no
        // decoding starts. The catch takes any Exception.
        try {
            CameraManager.get().openDriver(surfaceHolder);
            camera = CameraManager.get().getCamera();
        } catch (Exception ioe) {
            if (errorCallback != null) {
                errorCallback.onError(ioe);
            }
            return;
        }
        // Null here means the open succeeded.
        if (errorCallback != null) {
            errorCallback.onError(null);
        }
        // Only one handler exists at a time. onPause clears it, and the next open creates a new
        // one.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet, viewfinderView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause with the surface still alive, the camera reopens at once. Otherwise this
        // fragment registers as the surface callback and waits for surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // A silent or vibrate ringer mode turns the beep off for this resume; vibration is
        // switched on every time.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    private void initBeepSound() {
        // The player is built once and reused on later resumes. A failed prepare releases it and
        // leaves it null, so playBeepAndVibrate skips the sound and the next resume tries again.
        if (playBeep && mediaPlayer == null) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(completionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Vibration length in milliseconds for each handled result.
     */
    private static final long VIBRATE_DURATION = 200L;

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(
                    Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated callback from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next onResume waits for a new surface instead of opening the camera
        // on one that is gone.
        hasSurface = false;

        if (camera != null && camera != null) {
            // Preview is stopped and both callbacks lose their handler so no frame or focus result
            // is delivered afterwards. onPause closes the driver itself.
            if (CameraManager.get().isOpen()) {
                //关闭摄像头
                if (!CameraManager.get().isUseOneShotPreviewCallback()) {
                    camera.setPreviewCallback(null);
                }

                camera.stopPreview();
                CameraManager.get().getPreviewCallback()
                        .setHandler(null, 0);
                CameraManager.get().getAutoFocusCallback()
                        .setHandler(null, 0);
                CameraManager.get().setPreviewing(false);
            }
        }
    }

    /**
     * Size and format changes are ignored.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    /**
     * get CaptureActivityHandler
     */
    public Handler getHandler() {
        // Null before the camera has opened and after onPause.
        return captureHandler;
    }

    /**
     * show the viewfinder frame
     */
    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    /**
     * Package-private, so only code in this package can supply one. onError(null) signals a
     * successful camera open.
     */
    interface ScanErrorCallback {
        void onError(Exception e);
    }


    /**
     * 设置扫面回调
     */
    public void setResultCallback(ImageDecoder.DecodeCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * 设置错误回调
     */
    public void setErrorCallback(ScanErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }
}
