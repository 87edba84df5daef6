package com.zensatro.capdplus.widget;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown driven by a Handler on the creating thread's Looper. It times against elapsedRealtime,
 * so wall-clock changes do not affect it.
 */
public abstract class CountDownTimer {
    /**
     * Total duration of the countdown in millis.
     */
    private final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countDownInterval;

    private long stopTimeInMillis;

    private boolean cancelled = false;


    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        // The flag also stops a message already being dispatched, which removeMessages cannot
        // reach.
        handler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public synchronized final CountDownTimer start() {
        cancelled = false;
        // A zero or negative duration finishes at once, with no onTick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInMillis = SystemClock.elapsedRealtime() + millisInFuture;
        // The first message is immediate, so the first onTick reports about the full duration.
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    private static final int MSG = 1;
    // handles counting down
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Shares the lock with start() and cancel(), so a cancel cannot interleave with a
            // tick.
            synchronized (CountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                final long millisLeft = stopTimeInMillis - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {

                    // Less than one interval left: the remainder is waited out with no tick, then
                    // finish.
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {

                    long lastTickStart = SystemClock.elapsedRealtime();

                    onTick(millisLeft);

                    // Subtracts the time onTick itself took. If the interval is 1000 and onTick
                    // takes 1200, the delay goes from −200 to 800, so a tick is skipped rather
                    // than run late.
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    while (delay < 0) delay += countDownInterval;
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
