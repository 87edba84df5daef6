// Stand-in (stubs/) for the BDVideoPlayer library, which no registry serves; written from this project's callers.
package com.boredream.bdvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.boredream.bdvideoplayer.bean.VideoDetailInfo;
import com.boredream.bdvideoplayer.bean.VideoSource;
import com.boredream.bdvideoplayer.listener.SimpleOnVideoControlListener;
import com.boredream.bdvideoplayer.listener.VideoControlListener;

/**
 * Stand-in for BDVideoPlayer's BDVideoView (library served by no registry), written from this
 * project's callers. Plays a file or URL with android.widget.VideoView, under a title bar (back,
 * title) and a control bar (play/pause, position, full screen, lock). Locking hides every control
 * but the lock. After a playback error a retry button shows.
 */
public class BDVideoView extends FrameLayout {

    private final VideoView video;
    private final TextView title;
    private final TextView play;
    private final TextView retry;
    private final SeekBar seek;
    private View[] lockable;
    private VideoControlListener listener;
    private String path;
    private boolean playing;
    private boolean playOnStart;
    private boolean locked;
    private int errorStatus;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seek.setProgress(video.getCurrentPosition());
            if (playing) {
                postDelayed(this, 500);
            }
        }
    };

    public BDVideoView(Context context) {
        this(context, null);
    }

    public BDVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        video = new VideoView(context);
        addView(video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout top = bar();
        TextView back = button("返回", v -> {
            if (listener != null) {
                listener.onBackClick();
            }
        });
        top.addView(back);
        title = button("", null);
        top.addView(title);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = bar();
        play = button("播放", v -> {
            if (playing) {
                pause();
            } else {
                resume();
            }
        });
        bottom.addView(play);
        seek = new SeekBar(context);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    video.seekTo(progress);
                }
                if (listener != null) {
                    listener.onProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        bottom.addView(seek, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView full = button("全屏", v -> {
            if (listener != null) {
                listener.onFullscreenClick();
            }
        });
        bottom.addView(full);
        TextView lock = button("锁定", null);
        lock.setOnClickListener(v -> {
            locked = !locked;
            lock.setText(locked ? "解锁" : "锁定");
            for (View view : lockable) {
                view.setVisibility(locked ? INVISIBLE : VISIBLE);
            }
        });
        bottom.addView(lock);
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        lockable = new View[]{back, title, play, seek, full};

        retry = button("重试", v -> {
            v.setVisibility(GONE);
            load(path, title.getText().toString());
            resume();
            if (listener instanceof SimpleOnVideoControlListener) {
                ((SimpleOnVideoControlListener) listener).onRetry(errorStatus);
            }
        });
        retry.setVisibility(GONE);
        addView(retry, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        video.setOnPreparedListener(mp -> seek.setMax(video.getDuration()));
        video.setOnCompletionListener(mp -> stopped());
        video.setOnErrorListener((mp, what, extra) -> {
            errorStatus = what;
            stopped();
            retry.setVisibility(VISIBLE);
            return true;
        });
    }

    private LinearLayout bar() {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        return bar;
    }

    private TextView button(String text, OnClickListener click) {
        TextView view = new TextView(getContext());
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        view.setOnClickListener(click);
        return view;
    }

    private void load(String path, String name) {
        this.path = path;
        title.setText(name);
        retry.setVisibility(GONE);
        if (path != null) {
            video.setVideoPath(path);
        }
    }

    private void stopped() {
        playing = false;
        play.setText("播放");
        removeCallbacks(tick);
    }

    public void setOnVideoControlListener(VideoControlListener listener) {
        this.listener = listener;
    }

    /** Loads a video; it plays on resume(). */
    public void setVideoSource(VideoSource source) {
        load(source.getUrl(), source.getTitle());
    }

    /** Loads a video and plays it. */
    public void startPlayVideo(VideoDetailInfo info) {
        load(info.getVideoPath(), info.getTitle());
        resume();
    }

    public void resume() {
        if (path == null) {
            return;
        }
        video.start();
        playing = true;
        play.setText("暂停");
        removeCallbacks(tick);
        post(tick);
    }

    public void pause() {
        video.pause();
        stopped();
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLock() {
        return locked;
    }

    public void release() {
        video.stopPlayback();
        stopped();
    }

    public void onStart() {
        if (playOnStart) {
            resume();
        }
    }

    public void onStop() {
        playOnStart = playing;
        pause();
    }

    public void onDestroy() {
        release();
    }
}
