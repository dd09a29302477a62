/*
 * Describes one day's rule inside a work shift: earliest, standard and latest clock times, the
 * weekday it applies to, and whether it is enabled. It extends BaseModel and is Serializable. Most
 * fields are plain getter and setter pairs. The two sign-type setters ignore their argument, so
 * those fields only hold values written without going through them.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 排班明细实体类
 */

public class WorkShiftRel extends BaseModel implements Serializable{
    /**
     * earliest_time : 08:00
     * standard_time : 09:30
     * latest_time : 18:00
     * rel_shift_id : 10017
     * work_shift_id : 10001
     * is_enable : Y
     * week_num : 4
     * create_userid : 10001
     * create_time : 2017-02-20 11:26:17
     */

    private String earliest_time; //最早上班时间
    /**
     * Times are kept as strings such as 09:30 and are neither parsed nor compared in this class.
     */
    private String standard_time; //标准上班时间
    private String latest_time; //最晚下班时间
    /**
     * Both ids default to 0 when not set.
     */
    private int rel_shift_id;
    private int work_shift_id;
    // Y（启用） N（禁用）
    private String is_enable;
    /**
     * 1 周一
     * 2 周二
     * 3 周三
     * 4 周四
     * 5 周五
     * 6 周六
     * 7 周日
     */
    private int week_num; //周天

    /**
     * Null by default, because setSign_time_type discards its argument and never fills this field.
     */
    private String sign_time_type;
    private String sign_type;//班次代码
    private int create_userid;
    private String create_time;

    public String getEarliest_time() {
        return earliest_time;
    }

    public void setEarliest_time(String earliest_time) {
        this.earliest_time = earliest_time;
    }

    public String getStandard_time() {
        return standard_time;
    }

    public void setStandard_time(String standard_time) {
        this.standard_time = standard_time;
    }

    public String getLatest_time() {
        return latest_time;
    }

    public void setLatest_time(String latest_time) {
        this.latest_time = latest_time;
    }

    public int getRel_shift_id() {
        return rel_shift_id;
    }

    public void setRel_shift_id(int rel_shift_id) {
        this.rel_shift_id = rel_shift_id;
    }

    public int getWork_shift_id() {
        return work_shift_id;
    }

    public void setWork_shift_id(int work_shift_id) {
        this.work_shift_id = work_shift_id;
    }

    /**
     * Returns whatever reached the field by some route other than setSign_type, since that setter
     * leaves it unchanged. Returns null if nothing did.
     */
    public String getSign_type() {
        return sign_type;
    }

    // 不修改字段
    public void setSign_type(String sign_type) {
    }

    /**
     * Like getSign_type, this reads a field that its own setter never writes.
     */
    public String getSign_time_type() {
        return sign_time_type;
    }

    // 不修改字段
    public void setSign_time_type(String sign_time_type) {
    }

    public int getWeek_num() {
        return week_num;
    }

    /**
     * No range check is made, so any int is stored, not only the 1 to 7 listed above.
     */
    public void setWeek_num(int week_num) {
        this.week_num = week_num;
    }

    public String getIs_enable() {
        return is_enable;
    }

    /**
     * Stores the flag string as given, so values other than Y or N are kept too.
     */
    public void setIs_enable(String is_enable) {
        this.is_enable = is_enable;
    }

    public int getCreate_userid() {
        return create_userid;
    }

    public void setCreate_userid(int create_userid) {
        this.create_userid = create_userid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
