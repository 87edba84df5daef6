/*
 * HorizontalScrollView that also reports taps. It records where a touch went down, and if the
 * touch comes up within 20 px of that point on both axes, it calls the stored ScrollClickListener
 * and consumes the up event. Any other gesture goes to the normal scrolling code.
 */
package com.zensatro.capdplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ParentClickHorizontalScrollView extends HorizontalScrollView {
    private ScrollClickListener onClickMyScrollListener;
    float xDown = 0;
    float yDown = 0;
    float xUp = 0;
    float yUp = 0;

    public ParentClickHorizontalScrollView(Context context) {
        super(context);
    }

    public ParentClickHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = ev.getX();
                yDown = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                xUp = ev.getX();
                yUp = ev.getY();
                //判断是否是“点击”
                if ((Math.abs(xDown - xUp) <= 20) && Math.abs(yDown - yUp) <= 20) {
                    onClickMyScrollListener.onClick();
                    // Returning true keeps this up event from super. For example, down at (100,
                    // 50) and up at (115, 60) counts as a tap, while up at (130, 50) does not.
                    return true;
                }
                break;
            // MOVE is passed on to super so the view can scroll.
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnClickMyScrollListener(ScrollClickListener onClickMyScrollListener) {
        this.onClickMyScrollListener = onClickMyScrollListener;
    }

    //点击事件回调接口
    public interface ScrollClickListener {
        void onClick();
    }
}
