/*
 * Two static helpers on java.util.Calendar that take a 1-based month and convert it to the 0-based
 * month that Calendar uses.
 */
package com.dorvalix.outsource.calendar;

import java.util.Calendar;

/**
 * 日历计算
 */
public class CalendarUtil {

    /**
     * 某天是星期几: 1 星期日 ... 7 星期六
     *
     * @param month 1-12
     */
    public static int getDayOfWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and every other field, so only the given date decides the
        // result.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 某月有几天
     *
     * @param month 1-12
     */
    public static int getDayOfMaonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Counts the days of the month that was set, so February of a leap year gives 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
