// Stand-in (stubs/) for the haibin CalendarView library, which no registry serves; written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for haibin CalendarView's common base of MonthView and WeekView (library served by no
 * registry), written from the project's subclasses. Holds the paints (current-month, other-month,
 * scheme, selected, scheme text, selected text and today's text) and the cell sizes: width, height
 * and the text baseline within a cell.
 */
public abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = text(0xFF333333);
    protected Paint mOtherMonthTextPaint = text(0xFFBBBBBB);
    protected Paint mSchemePaint = paint(0xFFDDDDDD);
    protected Paint mSelectedPaint = paint(Color.rgb(250, 90, 52));
    protected Paint mSchemeTextPaint = text(0xFF333333);
    protected Paint mSelectTextPaint = text(Color.WHITE);
    protected Paint mCurDayTextPaint = text(Color.rgb(250, 90, 52));
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    CalendarView delegate;
    List<Calendar> items = new ArrayList<>();
    private float downX;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            paint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        }
        mItemHeight = (int) (50 * density);
    }

    private static Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    private static Paint text(int color) {
        Paint paint = paint(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    abstract int rows();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        setMeasuredDimension(width, rows() * mItemHeight);
    }

    Calendar scheme(Calendar calendar) {
        return delegate == null ? null : delegate.schemes.get(calendar.toString());
    }

    boolean selected(Calendar calendar) {
        Calendar chosen = delegate == null ? null : delegate.selected;
        return chosen != null && chosen.toString().equals(calendar.toString());
    }

    /** The default look: a disc centred in the cell. */
    void disc(Canvas canvas, int x, int y, Paint paint) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 2 / 5f, paint);
    }

    /** The default look of a day number. */
    void number(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : !calendar.isCurrentMonth() ? mOtherMonthTextPaint : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
    }

    /** Scheme colour for the cell goes on mSchemePaint; returns whether the day has a scheme. */
    boolean prepareScheme(Calendar calendar) {
        Calendar scheme = scheme(calendar);
        if (scheme != null && scheme.getSchemeColor() != 0) {
            calendar.setSchemeColor(scheme.getSchemeColor());
            mSchemePaint.setColor(scheme.getSchemeColor());
        }
        return scheme != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && delegate != null) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > mItemWidth * 2 && this instanceof MonthView && delegate.monthScrollable) {
                if (dx > 0) {
                    delegate.scrollToPre();
                } else {
                    delegate.scrollToNext();
                }
            } else {
                int index = (int) (event.getY() / mItemHeight) * 7 + Math.min((int) (event.getX() / mItemWidth), 6);
                if (index >= 0 && index < items.size() && (items.get(index).isCurrentMonth() || this instanceof WeekView)) {
                    delegate.select(items.get(index), true);
                }
            }
        }
        return true;
    }
}
