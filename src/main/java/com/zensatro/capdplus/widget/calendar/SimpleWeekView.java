package com.zensatro.capdplus.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * Single-row counterpart of SimpleMonthView. There is no y, so circle centres and the text
 * baseline depend only on x, q, p and r.
 */
public class SimpleWeekView extends WeekView {

    private int radius;

    public SimpleWeekView(Context context) {
        super(context);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, i);
        i.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void n() {
        // Same truncating arithmetic as the month view: a smaller side of 84 gives a radius of 32.
        radius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void s(Canvas canvas, Calendar calendar, int x) {
        final int cx = x + q / 2;
        final int cy = p / 2;

        if (calendar.isCurrentDay()) {
            h.setStyle(Paint.Style.STROKE);
        } else {
            h.setStyle(Paint.Style.FILL);
        }
        canvas.drawCircle(cx, cy, radius, h);
    }

    @Override
    protected boolean t(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + q / 2;
        int cy = p / 2;
        // i keeps the FILL style set in the constructor, because nothing here changes it.
        canvas.drawCircle(cx, cy, radius, this.i);
        return false;
    }

    @Override
    protected void u(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final float baseLine = this.r;
        final int cx = x + q / 2;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, k);
        } else if (hasScheme) {
            // Both inner branches pick j, so only the current day gets a different paint. The same
            // holds for b below.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? j : j);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    baseLine, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? b : b);
        }
    }
}
