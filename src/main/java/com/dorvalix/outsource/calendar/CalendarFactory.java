/*
 * Builds the 42 day cells of a month grid, padding the given month with days from the months
 * before and after it. Each grid is cached in a static map shared by all callers. geCalendarBean
 * turns a possibly out-of-range day into a bean with the normalized date, weekday and lunar month
 * and day.
 */
package com.dorvalix.outsource.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CalendarFactory {
    private static HashMap<String, List<CalendarBean>> cache = 
                    new HashMap<String, List<CalendarBean>>();

    /**
     * 根据year和month返回日历
     * @param year
     * @param month
     * @return
     */
    public static List<CalendarBean> getMonthOfDayList(int year, int month) {
        // The key joins year and month as text, so 2024 and 3 give 20243. Callers get the cached
        // list itself.
        String key = year + "" + month;
        if (cache.containsKey(key)) {
        	List<CalendarBean> ll = cache.get(key);
            if(ll != null){
            	return ll;
            }else{
            	cache.remove(key);
            }
        }
        List<CalendarBean> mPreLmonthDayList = new ArrayList<CalendarBean>();
        List<CalendarBean>  list = mPreLmonthDayList;
        cache.put(key, list);

        // 1、确定日历表起始天数
        // 确定本月的第一天是星期几
        int week = CalendarUtil.getDayOfWeek(year, month, 1);
        int day  = CalendarUtil.getDayOfMaonth(year, month);
        //前一个月的占位天数
        int pre_flag = week - 1;
        for(int i=pre_flag; i>0; i--){
            // Offsets 0, -1 and so on roll back into the previous month. With pre_flag 2 the cells
            // are days -1 then 0, the second-last and last days of that month.
            CalendarBean cb = geCalendarBean(year, month, -i + 1);
            cb.mothFlag = -1;
            list.add(cb);
        }
        //每个月的天数
        for(int i=0; i<day; i++){
            list.add(geCalendarBean(year, month, i + 1));
        }
        //补齐后空缺的天数,6 * 7的空间
        for(int i=0; i<42 - pre_flag - day; i++){
            CalendarBean cb = geCalendarBean(year, month, day + i + 1);
            cb.mothFlag = 1;
            list.add(cb);
        }

        return list;
    }

    /**
     * 根据year month day组装CalendarBean
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static CalendarBean geCalendarBean(int year, int month, int day){
        Calendar c = Calendar.getInstance();
        // Months are 1-based here but 0-based in Calendar. The lenient Calendar turns days such as
        // 0 or 40 into real dates, which are read back as y, m and d.
        c.set(year, month-1, day);

        // 起始日历
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DATE);
        CalendarBean data = new CalendarBean(y, m, d);
        data.week = CalendarUtil.getDayOfWeek(y, m, d);
        //获取农历的月和日期
        String[] get = ChinaDate.getChinaDate(y, m, d);
        data.chinaMonth = get[0];
        data.chinaDay   = get[1];
        return data;
    }
    
    public static void main(String[] args) {
    }
}
