package com.dorvalix.outsource.util;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;

/**
 * @description: Todo:计算时差
 */
public class ComputingTmeUtil {

    private static final String THIS_FILE = "ComputingTmeUtil";
    /**
     * These intermediate values live in static fields, so every call shares them.
     */
    private static String leaveTimeBegin;
    private static String leaveTimeEnd;
    private static GregorianCalendar leaveBeginDate;
    private static double bghours;//请假第一天工时
    private static double endhours;//请假最后一天工时
    private static long leaveTimeBeginMillis;
    private static long leaveTimeEndMillis;


    /**
     * 计算请假时长(小时)，节假日不计入
     * @param leaveBegin
     * @param leaveEnd
     */

    public static Double getDataLong(String leaveBegin, String leaveEnd, long begintimeLong, long endtimeLong, Map<String, Integer> nCMap) {
        // Both leaveBegin and leaveEnd are expected without seconds, because ":00" is appended
        // before parsing. Working hours are 9:00–12:00 and 13:00–18:00, which makes 8 hours per
        // day.
        Log.e(THIS_FILE,"beginTime------"+leaveBegin+"....."+"endTime"+leaveEnd);

        String beginTime = TimeUtil.formatTimeYMD(leaveBegin + ":00");
        String endTime = TimeUtil.formatTimeYMD(leaveEnd + ":00");
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.
        //如果请假所有时间在同一天内
        if (beginTime.equals(endTime)) {
            boolean flag = false;

            flag = is_resdate(beginTime, nCMap);
            if (flag) {
                // A single-day leave that falls on a holiday returns null rather than 0, so
                // callers must check before unboxing.
                return null;
            } else {
                double hours = 0.0;
                double bghours = 0.0;
                return getTheSameDateTime(leaveBegin, leaveEnd, beginTime, endTime, decimalFormat, hours, bghours, begintimeLong, endtimeLong);
            }
        } else {
            String leaveData = null;
            //请假日
            leaveBeginDate = TimeUtil.getCalendarNearMonthDay(beginTime + " 00:00:00");
            Log.e(THIS_FILE,"请假日+++++++++++++"+beginTime + " 00:00:00");
            GregorianCalendar leaveEndDate = TimeUtil.getCalendarNearMonthDay(endTime + " 00:00:00");
            long beginLongTime = leaveBeginDate.getTimeInMillis();
            long endLongTime = leaveEndDate.getTimeInMillis();
            long longTime = endLongTime - beginLongTime;
            // Day count is the date difference plus one; for example, the 1st to the 3rd gives 3
            // days.
            int hoursPerDay = 8;
            long millisPerDay = 24 * 60 * 60 * 1000;//每天毫秒数
            //请假天数
            String leaveDayCount = String.valueOf(longTime / millisPerDay + 1);
            int day = Integer.parseInt(leaveDayCount);

            double hours = 0.0;
            for (int i = 0; i < day; i++) {
                boolean flag = false;
                flag = is_resdate(leaveData == null ? beginTime : leaveData, nCMap);

                if (flag) {
                    // A holiday contributes nothing, but the date still advances so the next
                    // iteration checks the following day.
                    leaveData = addDay(beginTime, leaveData, leaveBeginDate);
                    hours += 0.0;
                    continue;
                }
                //第一天
                if (i == 0) {
                    Log.e(THIS_FILE,"请假第一天"+beginTime);
                    String leaveBegin0 = beginTime + " 9:00:00";
                    long hours3 = getIntMillis(leaveBegin0);

                    String leaveEnd0 = beginTime + " 18:00:00";
                    long hours4 = getIntMillis(leaveEnd0);
                    Log.e(THIS_FILE,"请假开始标准时间------"+leaveBegin0+"....."+"请假结束标准时间"+leaveEnd0);
                    String leaveBegin1 = beginTime + " 12:00:00";
                    long hours5 = getIntMillis(leaveBegin1);

                    String leaveBegin2 = beginTime + " 13:00:00";
                    long hours6 = getIntMillis(leaveBegin2);

                    // A start at or before 9:00 is clamped to 9:00.
                    long beginMillis = getBeginTimeMillis(leaveBegin, leaveBegin0, hours3, begintimeLong);

                    // A morning start counts the full afternoon (5 h) plus the time until 12:00;
                    // for example, 10:30 gives 5 + 1.5 = 6.5.
                    if (beginMillis <= hours5 && beginMillis > hours3) {
                        //上午开始请假：下午13-18全部计入
                        double hours2 = (double) (hours4 - hours6) / (60 * 60 * 1000);
                        //请假第一天工时
                        bghours = Double.parseDouble(decimalFormat.format(hours2)) + Double.parseDouble(decimalFormat.format((double) (hours5 - beginMillis) / (60 * 60 * 1000)));
                        Log.e(THIS_FILE,"请假第一天额外工时"+ bghours);
                    } else if (beginMillis >= hours6 && beginMillis < hours4) {
                        bghours = Double.parseDouble(decimalFormat.format((double) (hours4 - beginMillis) / (60 * 60 * 1000)));
                        Log.e(THIS_FILE,"请假第一天额外工时"+ bghours);
                    } else if (beginMillis >= hours4) {
                        bghours = 0;
                    } else if (beginMillis <= hours3) {
                        // Starting at or before 9:00 counts the full 8-hour day.
                        bghours = hoursPerDay;
                    }
                    hours += bghours;
                } else if (i == day - 1) {//最后一天的时间为最后一天的截止时间
                    Log.e(THIS_FILE,"请假最后一天"+leaveData);
                    // leaveData has been advanced once per earlier iteration, so here it holds the
                    // last day's date.
                    String last = TimeUtil.formatTimeYMD(leaveData);

                    String leaveBegin0 = last + " 9:00:00";
                    long hours3 = getIntMillis(leaveBegin0);

                    String leaveBegin1 = last + " 12:00:00";
                    long hours5 = getIntMillis(leaveBegin1);

                    String leaveBegin2 = last + " 13:00:00";
                    long hours6 = getIntMillis(leaveBegin2);

                    String leaveEnd0 = last + " 18:00:00";
                    long hours4 = getIntMillis(leaveEnd0);


                    // The end time is clamped to the range 9:00–18:00.
                    if (endtimeLong <= hours3) {
                        leaveTimeEnd = leaveBegin0;
                    } else if (endtimeLong > hours3 && endtimeLong < hours4) {
                        leaveTimeEnd = leaveEnd + ":00";
                    } else if (endtimeLong >= hours4) {
                        leaveTimeEnd = leaveEnd0;
                    }
                    long hours7 = getIntMillis(leaveTimeEnd);
                    // An end before noon counts from 9:00; for example, 11:00 gives 2.
                    if (hours7 < hours5) {
                        endhours = getDuration(decimalFormat, hours3, hours7);
                        Log.e(THIS_FILE,"请假最后一天额外工时"+endhours);
                    } else if (hours7 >= hours6 && hours7 < hours4) {
                        //上午全部请假，下午请假到结束时间
                        double hours8 = getDuration(decimalFormat, hours3, hours5);
                        // The full morning (3 h) plus the afternoon up to the end time; for
                        // example, 15:00 gives 3 + 2 = 5.
                        endhours = hours8 +getDuration(decimalFormat, hours6, hours7) ;
                        Log.e(THIS_FILE,"请假最后一天额外工时"+endhours);
                    } else if (hours7 >= hours5 && hours7 < hours6) {
                        //上午请假，下午不请假
                        endhours = getDuration(decimalFormat, hours3, hours5);
                        Log.e(THIS_FILE,"请假最后一天额外工时"+endhours);
                    } else if (hours7 >= hours4) {
                        endhours = hoursPerDay;
                    }

                    hours += endhours;
                } else {
                    // Each day strictly between the first and last counts a full 8 hours.
                    hours += hoursPerDay;
                }
                //获取下一天的日期
                leaveData = addDay(beginTime, leaveData, leaveBeginDate);
                Log.e(THIS_FILE,"请假日+++++++++++++"+leaveData);
            }
            Log.e(THIS_FILE,"请假天数------"+ day);
            Log.e(THIS_FILE,"hours------"+ hours);

            return Double.parseDouble(decimalFormat.format(hours));

        }

    }

    /**
     * Hours between two instants; for example, 9:00 to 12:00 gives 3.0.
     */
    private static double getDuration(DecimalFormat decimalFormat, long begintimeLong, long endtimeLong) {
        double hours2 = (double) (endtimeLong - begintimeLong) / (60 * 60 * 1000);
        endhours = Double.parseDouble(decimalFormat.format(hours2));
        return hours2;
    }

    /**
     * Same-day example: 10:30 to 15:00 gives 1.5 (morning up to 12:00) + 2 (13:00–15:00) = 3.5.
     */
    private static double getTheSameDateTime(String leaveBegin, String leaveEnd, String beginTime, String endTime, DecimalFormat decimalFormat, double hours, double bghours, long begintimeLong, long endtimeLong) {

        String leaveBegin0 = beginTime + " 9:00:00";
        long hours3 = getIntMillis(leaveBegin0);
        String leaveEnd0 = endTime + " 18:00:00";
        long hours4 = getIntMillis(leaveEnd0);
        Log.e(THIS_FILE,"请假开始标准时间------"+leaveBegin0+"....."+"请假结束标准时间"+leaveEnd0);
        String leaveBegin1 = beginTime + " 12:00:00";
        long hours5 = getIntMillis(leaveBegin1);
        String leaveBegin2 = beginTime + " 13:00:00";
        long hours6 = getIntMillis(leaveBegin2);


        // The start is clamped into working time: before 9:00 becomes 9:00, the lunch break
        // becomes 13:00, and after 18:00 becomes 18:00.
        if (begintimeLong < hours3) {
            leaveTimeBegin = leaveBegin0;
        } else if (begintimeLong >= hours3 && begintimeLong <= hours5) {
            leaveTimeBegin = leaveBegin + ":00";
        } else if (begintimeLong > hours5 && begintimeLong < hours6) {
            leaveTimeBegin = leaveBegin2;
        } else if (begintimeLong >= hours6 && begintimeLong <= hours4) {
            leaveTimeBegin = leaveBegin + ":00";
        } else if (begintimeLong > hours4) {
            leaveTimeBegin = leaveEnd0;
        }
        //开始时间限定在工作时间内，午休时段按13点计
        leaveTimeBeginMillis = getIntMillis(leaveTimeBegin);
        //结束时间限定在9点到18点之间
        if (endtimeLong <= hours3) {
            leaveTimeEnd = leaveBegin0;
        } else if (endtimeLong > hours3 && endtimeLong < hours4) {
            leaveTimeEnd = leaveEnd + ":00";
        } else if (endtimeLong >= hours4) {
            leaveTimeEnd = leaveEnd0;
        }
        leaveTimeEndMillis = getIntMillis(leaveTimeEnd);
        //请假同一天结束时间是否在上午
        if (leaveTimeBeginMillis <= hours5 && leaveTimeEndMillis <= hours5) {
            hours = Double.parseDouble(decimalFormat.format((double) (leaveTimeEndMillis - leaveTimeBeginMillis) / (60 * 60 * 1000)));
        }

        //上午开始请假，结束时间在12点以后：上午部分计到12点
        if (leaveTimeBeginMillis <= hours5 && leaveTimeEndMillis >= hours5) {
            hours = Double.parseDouble(decimalFormat.format((double) (hours5 - leaveTimeBeginMillis) / (60 * 60 * 1000)));
        }
        if (leaveTimeEndMillis < hours5 || leaveTimeEndMillis > hours6) {
            if (leaveTimeBeginMillis < hours4) {
                if (leaveTimeBeginMillis >= hours6) {
                    bghours = Double.parseDouble(decimalFormat.format((double) (leaveTimeEndMillis - leaveTimeBeginMillis) / (60 * 60 * 1000)));
                } else if (leaveTimeEndMillis >= hours4 && leaveTimeBeginMillis <= hours6) {//下午全部请假
                    // A start at or before 13:00 with an end at or after 18:00 takes the whole
                    // 13:00–18:00 afternoon.
                    bghours = 5;
                } else if (leaveTimeEndMillis > hours6) {
                    bghours = Double.parseDouble(decimalFormat.format((double) (leaveTimeEndMillis - hours6) / (60 * 60 * 1000)));
                }
            } else {
                bghours = 0;
            }

        }
        // The morning part plus the afternoon part; for example, 9:00 to 18:00 gives 3 + 5 = 8.
        hours = hours + (bghours > 0 ? bghours : 0);
        //一天最多按8小时计算
        bghours = Double.parseDouble(decimalFormat.format(hours));
        // The total is capped at 8 hours per day.
        if (bghours > 8) {
            hours = 8;
        }
        return hours;
    }

    private static long getIntMillis(String leaveEnd) {
        GregorianCalendar calendarEnd1 = TimeUtil.getCalendarNearMonthDay(leaveEnd);
        return calendarEnd1.getTimeInMillis();
    }

    //获取下一天的日期
    private static String addDay(String beginTime, String leaveData, GregorianCalendar leaveBeginDate) {

        Date date = null;
        if (leaveData == null) {
            // The first step moves from beginTime; later steps move from the previously returned
            // date.
            date = TimeUtil.strToDateLong(beginTime + " 00:00:00");
        } else {
            date = TimeUtil.strToDateLong(leaveData);
        }
        leaveBeginDate.setTime(date);
        // This mutates the shared leaveBeginDate calendar in place.
        leaveBeginDate.add(GregorianCalendar.DATE, +1);
        return TimeUtil.dateToStrLong(leaveBeginDate.getTime());
    }

    private static long getBeginTimeMillis(String leaveBegin, String leaveBegin0, long hours3, long begintimeLong) {
        if (begintimeLong > hours3) {
            leaveBegin = leaveBegin + ":00";
        } else {
            leaveBegin = leaveBegin0;
        }
        return getIntMillis(leaveBegin);
    }

    /***
     * 判断leaveData是否在nCMap中对应1(节假日)
     *
     * @return
     */
    private static boolean is_resdate(String leaveData1, Map<String, Integer> nCMap) {
        boolean flag = false;
        // A null or empty map means no day is treated as a holiday.
        if (nCMap != null && nCMap.size() != 0) {
            for (Map.Entry<String, Integer> entry : nCMap.entrySet()) {
                String ncdate1 = entry.getKey();
                Integer xiugai = entry.getValue();
                if (ncdate1.equals(TimeUtil.formatTimeYMD(leaveData1))) {
                    // The first entry matching the date decides the result: 1 means holiday, 0
                    // means workday, and other values keep scanning.
                    if (xiugai == 1) {
                        flag = true;
                        Log.e(THIS_FILE,"节假日------"+leaveData1);
                        break;
                    } else if (xiugai == 0) {
                        flag = false;
                        break;
                    }
                }
            }
        }
        return flag;
    }


}
