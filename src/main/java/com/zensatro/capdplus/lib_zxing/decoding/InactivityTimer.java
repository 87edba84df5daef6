/*
 * Closes the given activity once five minutes pass with no call to onActivity, and each call
 * pushes that deadline back. The constructor starts the timer, and shutdown drops the pending
 * finish when the screen ends.
 */
package com.zensatro.capdplus.lib_zxing.decoding;

import android.app.Activity;
import android.os.Handler;

/**
 * 扫码页长时间无操作时关闭页面, 以免相机一直开着耗电.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler();
    private final Runnable finishTask;

    public InactivityTimer(final Activity activity) {
        finishTask = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    public void onActivity() {
        // Removing first keeps at most one finish pending, so the delay always counts from the
        // latest call.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
