// Stand-in (stubs/) for the haibin CalendarView library, which no registry serves; written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for haibin CalendarView's MonthView (library served by no registry), written from the
 * project's SimpleMonthView: draws the month grid cell by cell through the hooks a subclass
 * overrides: onPreviewHook() before drawing (sizes known), onLoopStart(x, y) before each cell,
 * onDrawSelected(...) the selected day (returns whether the scheme is drawn as well),
 * onDrawScheme(...) a day with a scheme (mSchemePaint already carries the scheme colour),
 * onDrawText(...) the day number. The defaults draw discs.
 */
public class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    int rows() {
        return Math.max(items.size() / 7, 1);
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        disc(canvas, x, y, mSchemePaint);
    }

    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        disc(canvas, x, y, mSelectedPaint);
        return false;
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        number(canvas, calendar, x, y, hasScheme, isSelected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int index = 0; index < items.size(); index++) {
            Calendar calendar = items.get(index);
            int x = index % 7 * mItemWidth;
            int y = index / 7 * mItemHeight;
            onLoopStart(x, y);
            boolean hasScheme = prepareScheme(calendar);
            boolean isSelected = selected(calendar);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }
}
