/*
 * Opens the platform DatePickerDialog through a shared singleton and reports the picked date as
 * text to both callbacks of the listener. The month is shifted between the caller's 1-12 and the
 * dialog's 0-11 on the way in and on the way out.
 */
package com.zensatro.capdplus.widget;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择: 以给定的年、月(1-12)、日打开, 月或日为 0 时取 1 月/1 日, 年为 0 时取今年.
 * 选中后回调 "yyyy-MM-dd".
 */
public class DatePickerHelper {

    private static final DatePickerHelper INSTANCE = new DatePickerHelper();

    public static DatePickerHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 调用方只覆写需要的一个方法.
     */
    public abstract static class OnDateSelectListener {
        public void onSelected(String date) {
        }

        public void onDateSelect(String selectDate) {
        }
    }

    public void showDatePicker(Context context, int year, int month, int day, String title,
                               final OnDateSelectListener listener) {
        if (year <= 0) {
            year = Calendar.getInstance().get(Calendar.YEAR);
        }
        // Both callbacks fire on each pick. A listener that overrides one of them still gets the
        // date; one that overrides both gets it twice.
        DatePickerDialog dialog = new DatePickerDialog(context, (view, y, m, d) -> {
            // The dialog's month is 0-based, hence m + 1. For example, m = 0 and d = 5 format as
            // month 01 and day 05.
            String date = String.format(Locale.CHINA, "%d-%02d-%02d", y, m + 1, d);
            listener.onSelected(date);
            listener.onDateSelect(date);
        }, year, Math.max(month, 1) - 1, Math.max(day, 1));
        dialog.setTitle(title);
        dialog.show();
    }
}
