/*
 * Plain holder for one day cell. The constructor sets only the date, so week, mothFlag and the two
 * lunar strings stay at 0 and null until the caller fills them in.
 */
package com.dorvalix.outsource.calendar;

/**
 * 日历上的一天
 */
public class CalendarBean {

    public int year;
    /**
     * 月 (1-12)
     */
    public int moth;
    public int day;
    /**
     * 星期几: 1 星期日 ... 7 星期六
     */
    public int week;

    /**
     * -1 上个月的日期, 0 本月, 1 下个月的日期
     */
    public int mothFlag;

    /**
     * 农历月, 如 "正月"、"闰四月"
     */
    public String chinaMonth;
    /**
     * 农历日, 如 "初一"、"廿三"
     */
    public String chinaDay;

    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }
}
