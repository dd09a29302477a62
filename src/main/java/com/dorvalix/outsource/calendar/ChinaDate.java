/*
 * Converts a Gregorian date to lunar month and day names. The date is turned into an instant, read
 * back through ICU's ChineseCalendar, and the resulting numbers are mapped onto Chinese words from
 * the three tables.
 */
package com.dorvalix.outsource.calendar;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * 公历日期转农历 (用系统的农历历法计算)
 */
public class ChinaDate {

    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * 公历日期对应的农历月和日
     *
     * @param month 1-12
     * @return {农历月, 农历日}, 如 {"正月", "初一"}、{"闰四月", "廿三"}
     */
    public static String[] getChinaDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The time is set to noon, so the instant sits in the middle of the day rather than on its
        // boundary.
        calendar.set(year, month - 1, day, 12, 0, 0);

        ChineseCalendar chinese = new ChineseCalendar(calendar.getTime());
        // ChineseCalendar's MONTH is 0-based, hence the +1 here and the - 1 when indexing
        // MONTH_NAMES. A leap month keeps its month number and only sets IS_LEAP_MONTH.
        int lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
        boolean leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);

        String monthName = (leap ? "闰" : "") + MONTH_NAMES[lunarMonth - 1] + "月";
        return new String[]{monthName, getChinaDayString(lunarDay)};
    }

    /**
     * 农历日的写法: 初一 ... 初十, 十一 ... 二十, 廿一 ... 三十
     */
    private static String getChinaDayString(int day) {
        // 10, 20 and 30 are special cases because day % 10 - 1 would be -1 for them. Every other
        // day is split into tens and units, so 23 gives DAY_TENS[2] + DIGITS[2], which is "廿三".
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DIGITS[day % 10 - 1];
    }
}
