// Stand-in (stubs/) for the haibin CalendarView library, which no registry serves; written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for haibin CalendarView's MonthView (library served by no registry), written from the
 * project's SimpleMonthView: draws the month grid cell by cell through the hooks a subclass
 * overrides, under the short names it uses: o() before drawing (sizes known), n(x, y) before each
 * cell, t(...) the selected day (returns whether the scheme is drawn as well), s(...) a day with a
 * scheme (h already carries the scheme colour), u(...) the day number. The defaults draw discs.
 */
public class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    int rows() {
        return Math.max(items.size() / 7, 1);
    }

    protected void o() {
    }

    protected void n(int x, int y) {
    }

    protected void s(Canvas canvas, Calendar calendar, int x, int y) {
        disc(canvas, x, y, h);
    }

    protected boolean t(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        disc(canvas, x, y, i);
        return false;
    }

    protected void u(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        number(canvas, calendar, x, y, hasScheme, isSelected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        o();
        for (int index = 0; index < items.size(); index++) {
            Calendar calendar = items.get(index);
            int x = index % 7 * q;
            int y = index / 7 * p;
            n(x, y);
            boolean hasScheme = prepareScheme(calendar);
            boolean isSelected = selected(calendar);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = t(canvas, calendar, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                s(canvas, calendar, x, y);
            }
            u(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }
}
