// Stand-in (stubs/) for the haibin CalendarView library, which no registry serves; written from this project's callers.
package com.haibin.calendarview;

/**
 * Stand-in for haibin CalendarView's Calendar bean (library served by no registry), written from
 * this project's callers: one day, its scheme (mark) colour, and whether it is today and in the
 * month on show. toString() is the key of the scheme map: yyyyMMdd.
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    boolean currentDay;
    boolean currentMonth;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
