// Stand-in (stubs/) for the haibin CalendarView library, which no registry serves; written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for haibin CalendarView's WeekView (library served by no registry), written from the
 * project's SimpleWeekView: one row, the week (Sunday first) of the selected day, or of today when
 * not placed in a CalendarView. Hooks the subclass overrides: onPreviewHook() before drawing,
 * onDrawSelected(...) the selected day (returns whether the scheme is drawn as well),
 * onDrawScheme(...) a day with a scheme, onDrawText(...) the day number.
 */
public class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    int rows() {
        return 1;
    }

    protected void onPreviewHook() {
    }

    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        disc(canvas, x, 0, mSchemePaint);
    }

    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        disc(canvas, x, 0, mSelectedPaint);
        return false;
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        number(canvas, calendar, x, 0, hasScheme, isSelected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        Calendar chosen = delegate == null ? null : delegate.selected;
        if (chosen != null) {
            day.set(chosen.getYear(), chosen.getMonth() - 1, chosen.getDay());
        }
        int month = day.get(java.util.Calendar.MONTH) + 1;
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        items = CalendarView.days(day, 7, month);
        onPreviewHook();
        for (int index = 0; index < 7; index++) {
            Calendar calendar = items.get(index);
            int x = index * mItemWidth;
            boolean hasScheme = prepareScheme(calendar);
            boolean isSelected = selected(calendar);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, x, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }
}
