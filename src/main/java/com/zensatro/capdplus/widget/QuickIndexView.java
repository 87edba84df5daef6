/*
 * Vertical index strip that draws 28 labels in equal rows, two fixed ones above the letters A to
 * Z. It reports the label under the finger while it is pressed or dragged. onSizeChanged sets the
 * row height that both drawing and touch mapping use. lastIndex holds the last reported row, so
 * each row is reported only once until it changes.
 */
package com.zensatro.capdplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calmeto.utils.DisplayUtil;

public class QuickIndexView extends View {
    private static final String[] INDEX_LABELS = {"当前", "热门", "A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnIndexChangeListener indexListener;
    private Paint paint;
    private int viewWidth;
    private int itemHeight;
    private int lastIndex = -1;

    public QuickIndexView(Context context) {
        this(context, null);
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(Color.parseColor("#0183F5"));
        paint.setAntiAlias(true);
        paint.setTextSize(DisplayUtil.dpToPx(getContext(), 10f));
        paint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < INDEX_LABELS.length; ++i) {
            String text = INDEX_LABELS[i];
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Centres the text horizontally; bounds give the label's pixel width for the current
            // paint.
            int x = (viewWidth - bounds.width()) / 2;
            int y = itemHeight * i + (viewWidth + bounds.width()) / 2;
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = getMeasuredWidth();
        // Integer division, so any leftover pixels fall below the last row.
        itemHeight = getMeasuredHeight() / INDEX_LABELS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps y to a row. At a height of 560 px each row is 20 px, so y = 45 gives row 2,
                // label "A". A y past the bottom gives a row beyond the end and is ignored.
                int index = (int) event.getY() / itemHeight;
                if (index >= 0 && index < INDEX_LABELS.length) {
                    if (index != lastIndex) {
                        lastIndex = index;
                        if (indexListener != null) {
                            indexListener.onIndexChanged(INDEX_LABELS[index]);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Reset on release so that touching the same row in a new gesture reports it
                // again.
                lastIndex = -1;
                break;
        }
        // Always consuming the event keeps MOVE and UP coming to this view after DOWN.
        return true;
    }

    public void setOnIndexChangeListener(OnIndexChangeListener L) {
        indexListener = L;
    }

    public interface OnIndexChangeListener {
        void onIndexChanged(String index);
    }
}
