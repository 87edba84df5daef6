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
 * registry), written from the project's subclasses. Holds the paints and cell sizes under the short
 * names they use: b current-month text, c other-month text, h scheme, i selected, j scheme text,
 * k selected text, l today's text; q cell width, p cell height, r text baseline within a cell.
 */
public abstract class BaseView extends View {

    protected Paint b = text(0xFF333333);
    protected Paint c = text(0xFFBBBBBB);
    protected Paint h = paint(0xFFDDDDDD);
    protected Paint i = paint(Color.rgb(250, 90, 52));
    protected Paint j = text(0xFF333333);
    protected Paint k = text(Color.WHITE);
    protected Paint l = text(Color.rgb(250, 90, 52));
    protected int p;
    protected int q;
    protected float r;
    CalendarView delegate;
    List<Calendar> items = new ArrayList<>();
    private float downX;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{b, c, j, k, l}) {
            paint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        }
        p = (int) (50 * density);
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
        q = width / 7;
        Paint.FontMetrics metrics = b.getFontMetrics();
        r = p / 2f - (metrics.ascent + metrics.descent) / 2;
        setMeasuredDimension(width, rows() * p);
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
        canvas.drawCircle(x + q / 2f, y + p / 2f, Math.min(q, p) * 2 / 5f, paint);
    }

    /** The default look of a day number. */
    void number(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint = isSelected ? k : calendar.isCurrentDay() ? l : !calendar.isCurrentMonth() ? c : hasScheme ? j : b;
        canvas.drawText(String.valueOf(calendar.getDay()), x + q / 2f, y + r, paint);
    }

    /** Scheme colour for the cell goes on h; returns whether the day has a scheme. */
    boolean prepareScheme(Calendar calendar) {
        Calendar scheme = scheme(calendar);
        if (scheme != null && scheme.getSchemeColor() != 0) {
            calendar.setSchemeColor(scheme.getSchemeColor());
            h.setColor(scheme.getSchemeColor());
        }
        return scheme != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && q > 0 && delegate != null) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > q * 2 && this instanceof MonthView && delegate.monthScrollable) {
                if (dx > 0) {
                    delegate.q();
                } else {
                    delegate.o();
                }
            } else {
                int index = (int) (event.getY() / p) * 7 + Math.min((int) (event.getX() / q), 6);
                if (index >= 0 && index < items.size() && (items.get(index).isCurrentMonth() || this instanceof WeekView)) {
                    delegate.select(items.get(index), true);
                }
            }
        }
        return true;
    }
}
