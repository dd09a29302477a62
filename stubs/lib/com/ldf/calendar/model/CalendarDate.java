/** Stand-in for the ldf Calendar library's CalendarDate (not served here). */
package com.ldf.calendar.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A day as year, month
 * (1-12) and day of month. toString() gives "yyyy-M-d" without leading zeros, e.g. "2024-3-5",
 * which is also the key format of the calendar's mark data.
 */
public class CalendarDate implements Serializable {

    private final int year;
    private final int month;
    private final int day;

    /** Today. */
    public CalendarDate() {
        Calendar today = Calendar.getInstance();
        this.year = today.get(Calendar.YEAR);
        this.month = today.get(Calendar.MONTH) + 1;
        this.day = today.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** This date moved by a number of days (negative moves back). */
    public CalendarDate addDays(int days) {
        Calendar calendar = toCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return from(calendar);
    }

    /** The first day of the month that is the given number of months from this date's month. */
    public CalendarDate firstOfMonth(int months) {
        Calendar calendar = toCalendar();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        return from(calendar);
    }

    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public static CalendarDate from(Calendar calendar) {
        return new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public boolean isSameMonth(CalendarDate other) {
        return other != null && year == other.year && month == other.month;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
