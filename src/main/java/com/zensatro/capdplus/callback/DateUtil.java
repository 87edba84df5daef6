/*
 * Formatting and parsing helpers that build a fresh SimpleDateFormat with Locale.CHINA on every
 * call. The lenient helpers return null or fall back to another rule instead of throwing, while
 * parseDate propagates ParseException.
 */
package com.zensatro.capdplus.callback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期格式化/解析工具. 日期统一为 yyyy-MM-dd, 时间统一为 yyyy-MM-dd HH:mm:ss.
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** yyyy-MM-dd */
    public static String formatDate(Date date) {
        return format(date, DATE);
    }

    public static String format(Date date, String pattern) {
        // A new formatter per call because SimpleDateFormat is not thread-safe and must not be
        // shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 毫秒时间戳字符串按 pattern 格式化; 不是时间戳的原样返回. */
    public static String formatTimestamp(String timestamp, String pattern) {
        // Only all-digit strings count as timestamps. Null, an empty string or "-5" is returned
        // unchanged.
        if (timestamp == null || !timestamp.matches("\\d+")) {
            return timestamp;
        }
        return format(new Date(Long.parseLong(timestamp)), pattern);
    }

    public static Date parseDate(String date) throws ParseException {
        return new SimpleDateFormat(DATE, Locale.CHINA).parse(date);
    }

    /** yyyy-MM-dd HH:mm:ss, 解析失败返回 null */
    public static Date parseDateTime(String dateTime) {
        return parseDateWithPattern(dateTime, DATE_TIME);
    }

    /** 解析失败返回 null */
    public static Date parseDateWithPattern(String date, String pattern) {
        try {
            // A null date makes parse throw NullPointerException, which is caught here, so null
            // input also yields null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** 两个时间相差的分钟数 */
    public static long minutesBetween(Date start, Date end) {
        // The result is the same whichever date comes first and is truncated toward zero: 90
        // seconds apart gives 90000 / 60000 = 1.
        return Math.abs(end.getTime() - start.getTime()) / (60 * 1000);
    }

    /** date 往前 days 天 */
    public static String subtractDays(String date, int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.setTime(parseDateWithPattern(date, pattern));
        // A negative day offset lets Calendar roll back across month and year boundaries as
        // needed.
        c.add(Calendar.DAY_OF_MONTH, -days);
        return format(c.getTime(), pattern);
    }

    /** yyyy-MM-dd 比较: first 晚于 second 返回正数, 相同返回 0, 早于返回负数 */
    public static int compareDate(String first, String second) {
        Date a = parseDateWithPattern(first, DATE);
        Date b = parseDateWithPattern(second, DATE);
        if (a == null || b == null) {
            // If either side fails to parse, this falls back to plain string order, with null
            // compared as the text "null". For well-formed yyyy-MM-dd strings, string order
            // matches date order.
            return String.valueOf(first).compareTo(String.valueOf(second));
        }
        return a.compareTo(b);
    }

    /** start 到 end(含两端) 的每一天 */
    public static List<String> getDatesBetween(String start, String end, String pattern) {
        List<String> dates = new ArrayList<>();
        Date last = parseDateWithPattern(end, pattern);
        Calendar c = Calendar.getInstance();
        c.setTime(parseDateWithPattern(start, pattern));
        // The end date is included. A start after the end gives an empty list, and a start equal
        // to the end gives one entry.
        while (!c.getTime().after(last)) {
            dates.add(format(c.getTime(), pattern));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /** 某年某月(1-12)的第一天, yyyy-MM-dd */
    public static String getFirstDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields so only the date part is set. month - 1 is needed because
        // Calendar months start at 0.
        c.clear();
        c.set(year, month - 1, 1);
        return formatDate(c.getTime());
    }

    /** 某年某月(1-12)的最后一天, yyyy-MM-dd */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // getActualMaximum gives the real length of the month, e.g. 29 for February of a leap
        // year.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return formatDate(c.getTime());
    }
}
