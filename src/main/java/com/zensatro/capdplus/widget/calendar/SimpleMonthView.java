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
        setLayerType(View.LAYER_TYPE_SOFTWARE, i);
        i.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void o() {
        // Division runs before multiplication and truncates: a smaller side of 84 gives 84/5=16,
        // then 32, not 33.6.
        radius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void s(Canvas canvas, Calendar calendar, int x, int y) {
        final int cx = x + q / 2;
        final int cy = y + p / 2;
        // Only the style is reset on each call. h is shared by all cells, so the colour and
        // 4-pixel width set for the current day stay on h for cells drawn after it.
        if (calendar.isCurrentDay()) {
            h.setColor(Color.rgb(250, 90, 52));
            h.setStyle(Paint.Style.STROKE);
            h.setStrokeWidth(4);
        } else {
            h.setStyle(Paint.Style.FILL);
        }
        canvas.drawCircle(cx, cy, radius, h);
    }

    @Override
    protected boolean t(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        final int cx = x + q / 2;
        final int cy = y + p / 2;
        // Style and width are set on every call because i is shared; after the first call, the
        // FILL style from the constructor no longer holds.
        this.i.setStyle(Paint.Style.STROKE);
        this.i.setStrokeWidth(4);
        canvas.drawCircle(cx, cy, radius, this.i);
        return false;
    }

    @Override
    protected void u(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float baseLine = y + r;
        final int cx = x + q / 2;
        // The current day's number is drawn in black here, then drawn again by one of the branches
        // below at the same spot; the later drawing is on top.
        if (calendar.isCurrentDay()) {
            k.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, k);
        }
        if (isSelected) {
            k.setColor(Color.rgb(250, 90, 52));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? j : c);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    baseLine, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? b :
                            c);
        }
    }

    @Override
    protected void n(int x, int y) {
    }

}
