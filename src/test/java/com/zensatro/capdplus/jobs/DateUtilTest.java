package com.zensatro.capdplus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zensatro.capdplus.callback.DateUtil;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

/**
 * callback.DateUtil, on the branches the diary and the reports rest on: a month's bounds (the range of every
 * report tab and of the calendar's finish status), the days between two dates, the clamp to today, and the
 * formats the lists show.
 */
public class DateUtilTest {

    @Test
    public void monthBoundsFollowMonthLengthsAndLeapYears() {
        assertEquals("2024-02-01", DateUtil.getFirstDayOfMonth(2024, 2));
        assertEquals("2024-02-29", DateUtil.getLastDayOfMonth(2024, 2));
        assertEquals("2026-02-28", DateUtil.getLastDayOfMonth(2026, 2));
        assertEquals("2026-04-30", DateUtil.getLastDayOfMonth(2026, 4));
        assertEquals("2026-12-01", DateUtil.getFirstDayOfMonth(2026, 12));
        assertEquals("2026-12-31", DateUtil.getLastDayOfMonth(2026, 12));
    }

    @Test
    public void datesBetweenIncludeBothEndsAcrossAMonth() {
        assertEquals(Arrays.asList("2026-02-27", "2026-02-28", "2026-03-01"), DateUtil.getDatesBetween("2026-02-27", "2026-03-01", "yyyy-MM-dd"));
        assertEquals(Arrays.asList("2026-03-01"), DateUtil.getDatesBetween("2026-03-01", "2026-03-01", "yyyy-MM-dd"));
        assertEquals(0, DateUtil.getDatesBetween("2026-03-02", "2026-03-01", "yyyy-MM-dd").size());
        assertEquals("2026-02-27", DateUtil.subtractDays("2026-03-02", 3, "yyyy-MM-dd"));
    }

    @Test
    public void compareDateOrdersDaysForTheClampToToday() {
        assertTrue(DateUtil.compareDate("2026-12-31", "2026-12-16") > 0);
        assertEquals(0, DateUtil.compareDate("2026-12-16", "2026-12-16"));
        assertTrue(DateUtil.compareDate("2026-11-30", "2026-12-16") < 0);
        // a revisit time with its hour still compares by day
        assertTrue(DateUtil.compareDate("2026-12-17 09:00", "2026-12-16") > 0);
    }

    @Test
    public void timestampsAreFormattedAndOtherTextKept() {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2026, Calendar.MARCH, 5, 14, 30);
        assertEquals("2026-03-05", DateUtil.formatTimestamp(String.valueOf(day.getTimeInMillis()), "yyyy-MM-dd"));
        assertEquals("2026-03-05", DateUtil.formatTimestamp("2026-03-05", "yyyy-MM-dd"));
        assertEquals("2026-03-05 14:30:00", DateUtil.format2(day.getTime(), "yyyy-MM-dd HH:mm:ss"));
        assertEquals(null, DateUtil.parseDateTime("14:30"));
        assertEquals(90, DateUtil.minutesBetween(DateUtil.parseDateTime("2026-03-05 14:30:00"), DateUtil.parseDateTime("2026-03-05 13:00:00")));
    }
}
