// Stand-in (stubs/) for the haibin CalendarView library, which no registry serves; written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for haibin CalendarView (library served by no registry), written from this project's
 * callers. A week-day bar over a month grid (Sunday first). The grid is drawn by the MonthView
 * subclass named in the layout attribute app:month_view (a string attr "month_view"), or by a plain
 * MonthView. A tap on a day of the shown month selects it; scrollToPre() and scrollToNext() show the
 * previous and next month (a swipe does the same when the month view is scrollable) and select its
 * first day, or today in the current month.
 */
public class CalendarView extends LinearLayout {

    /** Day selection listener: onCalendarSelect gets the selected day; onCalendarOutOfRange a day out of range. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Month change listener: onMonthChange gets the year and month (1-12) now shown. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final MonthView monthView;
    Map<String, Calendar> schemes = new HashMap<>();
    Calendar selected;
    boolean monthScrollable = true;
    private int shownYear;
    private int shownMonth;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, 12, 0, 12);
            weekBar.addView(label, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        monthView = createMonthView(context, attrs);
        monthView.delegate = this;
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        show(getCurYear(), getCurMonth(), false);
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        int attr = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        String name = null;
        if (attrs != null && attr != 0) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
            name = array.getString(0);
            array.recycle();
        }
        if (name != null) {
            try {
                return (MonthView) Class.forName(name).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + name, e);
            }
        }
        return new MonthView(context);
    }

    /** count days from start on; those in month (1-12) are the current month's. */
    static List<Calendar> days(java.util.Calendar start, int count, int month) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar day = (java.util.Calendar) start.clone();
        List<Calendar> list = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            Calendar calendar = new Calendar();
            calendar.setYear(day.get(java.util.Calendar.YEAR));
            calendar.setMonth(day.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.currentMonth = calendar.getMonth() == month;
            calendar.currentDay = calendar.getYear() == now.get(java.util.Calendar.YEAR)
                    && day.get(java.util.Calendar.DAY_OF_YEAR) == now.get(java.util.Calendar.DAY_OF_YEAR);
            list.add(calendar);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private void show(int year, int month, boolean notify) {
        shownYear = year;
        shownMonth = month;
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int cells = (lead + first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        first.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        monthView.items = days(first, cells, month);
        boolean thisMonth = year == getCurYear() && month == getCurMonth();
        selected = monthView.items.get(lead + (thisMonth ? getCurDay() - 1 : 0));
        monthView.requestLayout();
        monthView.invalidate();
        if (notify) {
            if (monthListener != null) {
                monthListener.onMonthChange(year, month);
            }
            if (selectListener != null) {
                selectListener.onCalendarSelect(selected, false);
            }
        }
    }

    void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Marks days: the map's keys are Calendar.toString() of the marked days. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        monthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setMonthViewScrollable(boolean scrollable) {
        monthScrollable = scrollable;
    }

    /** Shows the previous month. */
    public void scrollToPre() {
        show(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1, true);
    }

    /** Shows the next month. */
    public void scrollToNext() {
        show(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1, true);
    }
}
