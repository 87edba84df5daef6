package com.zensatro.capdplus.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * Calendar month cells drawn as circles: a ring for the current day, a filled disc for other
 * cells.
 */
public class SimpleMonthView extends MonthView {

    private int radius;

    public SimpleMonthView(Context context) {
        super(context);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onPreviewHook() {
        // Division runs before multiplication and truncates: a smaller side of 84 gives 84/5=16,
        // then 32, not 33.6.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        // Only the style is reset on each call. The library sets mSchemePaint's colour to the cell's
        // scheme colour before each call, so only the 4-pixel width set for the current day stays on
        // it for cells drawn after it.
        if (calendar.isCurrentDay()) {
            mSchemePaint.setColor(Color.rgb(250, 90, 52));
            mSchemePaint.setStyle(Paint.Style.STROKE);
            mSchemePaint.setStrokeWidth(4);
        } else {
            mSchemePaint.setStyle(Paint.Style.FILL);
        }
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        // Style and width are set on every call because mSelectedPaint is shared; after the first
        // call, the FILL style from the constructor no longer holds.
        this.mSelectedPaint.setStyle(Paint.Style.STROKE);
        this.mSelectedPaint.setStrokeWidth(4);
        canvas.drawCircle(cx, cy, radius, this.mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float baseLine = y + mTextBaseLine;
        final int cx = x + mItemWidth / 2;
        // The current day's number is drawn in black here, then drawn again by one of the branches
        // below at the same spot; the later drawing is on top.
        if (calendar.isCurrentDay()) {
            mSelectTextPaint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
        }
        if (isSelected) {
            mSelectTextPaint.setColor(Color.rgb(250, 90, 52));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    baseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint :
                            mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }

}
