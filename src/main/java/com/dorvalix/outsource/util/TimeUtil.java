/*
 * Converts between Date values and the app's date strings, names weekdays and measures the gap in
 * hours between two times. Every parse goes through parse or parseAny, which read with a
 * ParsePosition and so return null instead of throwing. When reading fails, the public methods
 * return null, an empty string, the input unchanged or the current time, depending on the method.
 * Each call builds a fresh Locale.CHINA formatter, so no formatter is shared between calls or
 * threads.
 */
package com.dorvalix.outsource.util;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * @description: Todo:时间格式转换工具
 * <p>
 * 解析时只读取字符串开头能识别的部分, 所以 "yyyy-MM-dd" 也能读 "yyyy-MM-dd HH:mm:ss" 的日期部分,
 * 月和日也可以是一位数 (如日历给出的 "2019-3-5")。无法解析时返回 null。
 */
public class TimeUtil {

    private static final String PATTERN_LONG = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String PATTERN_SHORT = "yyyy-MM-dd";
    private static final String PATTERN_YEAR_MONTH = "yyyy-MM";

    /**
     * 星期几的汉字, 下标为 Calendar.DAY_OF_WEEK - 1 (星期日为 "天")
     */
    private static final String[] WEEK_CHAR = {"天", "一", "二", "三", "四", "五", "六"};
    private static final String[] WEEK_NAME = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 按给定格式解析字符串开头的部分, 失败返回 null
     */
    private static Date parse(String time, String pattern) {
        if (time == null) {
            return null;
        }
        return format(pattern).parse(time.trim(), new ParsePosition(0));
    }

    /**
     * 依次按 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm"、"yyyy-MM-dd" 解析, 取第一个能完整读出的
     */
    private static Date parseAny(String time) {
        if (time == null) {
            return null;
        }
        String s = time.trim();
        String[] patterns = {PATTERN_LONG, PATTERN_MINUTE, PATTERN_SHORT};
        for (String pattern : patterns) {
            ParsePosition position = new ParsePosition(0);
            Date date = format(pattern).parse(s, position);
            // A pattern wins only when it consumes the whole trimmed string. For "2019-03-05
            // 10:20" the seconds pattern fails, then the minute pattern reads all 16 characters
            // and its date is returned.
            if (date != null && position.getIndex() == s.length()) {
                return date;
            }
        }
        // Reached when no pattern consumes everything, for example a date followed by extra text;
        // the leading date is then read, or null is returned.
        return parse(s, PATTERN_SHORT);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getStringDate() {
        return format(PATTERN_LONG).format(new Date());
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getStringDateShort() {
        return format(PATTERN_SHORT).format(new Date());
    }

    /**
     * 当前时间
     */
    public static Date getDate() {
        return new Date();
    }

    /**
     * 今天零点
     */
    public static Date getNowDateShort() {
        // Formatting today as a date and reading it back drops the time, which gives midnight of
        // the current day in the default time zone.
        return parse(getStringDateShort(), PATTERN_SHORT);
    }

    /**
     * Date 转为 yyyy-MM-dd
     */
    public static String dateToStr(Date date) {
        if (date == null) {
            return null;
        }
        return format(PATTERN_SHORT).format(date);
    }

    /**
     * Date 转为 yyyy-MM-dd HH:mm:ss
     */
    public static String dateToStrLong(Date date) {
        if (date == null) {
            return null;
        }
        return format(PATTERN_LONG).format(date);
    }

    /**
     * Date 转为 yyyy-MM-dd HH:mm:ss (用于日期标题的完整时间)
     */
    public static String getStringTodayDate(Date date) {
        return dateToStrLong(date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为 Date
     */
    public static Date strToDateLong(String time) {
        return parse(time, PATTERN_LONG);
    }

    /**
     * 按给定格式把字符串转为 Date, 失败返回 null
     */
    public static Date ConverToDate(String time, String pattern) {
        return parse(time, pattern);
    }

    /**
     * 把毫秒数按给定格式输出
     */
    public static String getDateTimeFromMillisecond(Long millisecond, String pattern) {
        if (millisecond == null) {
            return "";
        }
        // The boxed Long lets a missing value give an empty string instead of failing on unboxing.
        return format(pattern).format(new Date(millisecond));
    }

    /**
     * 时间字符串转为 GregorianCalendar ("yyyy-MM-dd HH:mm:ss", 也可以没有秒或没有时分)
     */
    public static GregorianCalendar getCalendarNearMonthDay(String time) {
        GregorianCalendar calendar = new GregorianCalendar();
        // When the string cannot be read, the calendar keeps its initial value, the current time.
        Date date = parseAny(time);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * 取时间字符串的日期部分 yyyy-MM-dd
     */
    public static String formatTimeYMD(String time) {
        Date date = parse(time, PATTERN_SHORT);
        // Unreadable input, including null, is returned as it came in, so callers display the raw
        // string.
        return date == null ? time : format(PATTERN_SHORT).format(date);
    }

    /**
     * 取时间字符串的日期部分 yyyy-MM-dd (用于签到页的日期)
     */
    public static String formatTimeYMDDate(String time) {
        return formatTimeYMD(time);
    }

    /**
     * 时间字符串转为中文日期 yyyy年MM月dd日
     */
    public static String formatTimeYMDZW(String time) {
        Date date = parse(time, PATTERN_SHORT);
        return date == null ? time : format("yyyy年MM月dd日").format(date);
    }

    /**
     * 取时间字符串的时间部分 HH:mm:ss
     */
    public static String formatTimeHHmmss(String time) {
        Date date = parseAny(time);
        // Because parseAny also accepts a date alone, such input gives "00:00:00" rather than the
        // raw string.
        return date == null ? time : format("HH:mm:ss").format(date);
    }

    /**
     * yyyy-MM 转为 Date
     */
    public static Date yearMothToDate(String time) {
        // The result is the first day of that month at midnight.
        return parse(time, PATTERN_YEAR_MONTH);
    }

    /**
     * Date 转为 yyyy-MM (上传用)
     */
    public static String dateToYearMonth(Date date) {
        if (date == null) {
            return null;
        }
        return format(PATTERN_YEAR_MONTH).format(date);
    }

    /**
     * Date 转为 yyyy.MM (显示用)
     */
    public static String dateToYearAndMonth(Date date) {
        if (date == null) {
            return null;
        }
        return format("yyyy.MM").format(date);
    }

    private static int dayOfWeek(String time) {
        Date date = parse(time, PATTERN_SHORT);
        if (date == null) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the 0 to 6
        // array index; -1 above marks unreadable input.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 日期是星期几, 返回一个汉字: "一" ... "六", 星期日为 "天"
     */
    public static String getWeek(String time) {
        int day = dayOfWeek(time);
        return day < 0 ? "" : WEEK_CHAR[day];
    }

    /**
     * 日期是星期几, 返回 "星期一" ... "星期日"
     */
    public static String getForWeek(String time) {
        int day = dayOfWeek(time);
        return day < 0 ? "" : WEEK_NAME[day];
    }

    /**
     * 日期加星期: "yyyy-MM-dd 星期X"
     */
    public static String getDateWeek(String time) {
        int day = dayOfWeek(time);
        if (day < 0) {
            return time;
        }
        // The date is read again by formatTimeYMD, so a single-digit month such as "2019-3-5" is
        // printed padded as "2019-03-05".
        return formatTimeYMD(time) + " " + WEEK_NAME[day];
    }

    /**
     * 日期加星期再加时分: "yyyy-MM-dd 星期X HH:mm"
     */
    public static String getContainWeekTime(String time) {
        Date date = parseAny(time);
        if (date == null) {
            // Input with no readable date is returned unchanged, and a date given without a time
            // shows as 00:00.
            return time;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return format(PATTERN_SHORT).format(date) + " " + WEEK_NAME[calendar.get(Calendar.DAY_OF_WEEK) - 1]
                + " " + format("HH:mm").format(date);
    }

    /**
     * 今天的日期加星期: "yyyy-MM-dd 星期X"
     */
    public static String getNowWeekDate() {
        return getDateWeek(getStringDateShort());
    }

    /**
     * 两个时间相差的小时数 (end - begin), 保留两位小数
     *
     * @param endTime   结束时间
     * @param beginTime 开始时间
     * @param pattern   两个时间的格式
     */
    public static double getHourDeviation(String endTime, String beginTime, String pattern) {
        Date end = parse(endTime, pattern);
        Date begin = parse(beginTime, pattern);
        if (end == null || begin == null) {
            return 0;
        }
        double hours = (end.getTime() - begin.getTime()) / (60 * 60 * 1000.0);
        // Example with pattern "yyyy-MM-dd HH:mm": 08:00 to 08:20 is 1,200,000 ms, or 0.3333
        // hours, which rounds half up to 0.33. An end before the begin gives a negative value, and
        // unreadable input gives 0.
        return new BigDecimal(hours).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
