/*
 * Holds one overtime record as a Serializable bean: ids, start and end times, hours, the approval
 * outcome and the employee it belongs to. Each field has a plain getter and setter pair with no
 * checks, so values are read back exactly as they were assigned. Because it is Serializable, the
 * record can be passed along as a whole.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 工作加班信息
 */

public class WorkOvertime implements Serializable {

    /**
     * BengIN_location : 测试
     * eND_OUT_location : 测试
     * overtime_id : 1
     * employee_id : 1
     * overtime_code : 2017040701
     * sign_id : 1
     * bengin_time : 2017-06-06 08:00:00
     * end_time : 2017-06-06 13:30:00
     * duration : 5.5
     * remark : 测试
     * checker : 1
     * checktime : 2017-06-06 09:30:00
     * check_status : Normal
     * reply : 同意
     */
    private String employee_name; //被审核人名字
    private String bengin_IN_location;//进入位置
    private String end_OUT_location; //离开位置
    /**
     * Kept apart from employee_id and employee_name. Setting one does not update the others, so
     * they can disagree when only some are filled.
     */
    private Employee employee;
    /**
     * These primitive ids default to 0 when never set, so 0 cannot be told apart from a missing
     * value.
     */
    private int overtime_id;
    private int employee_id;
    private String overtime_code;
    private int sign_id;
    /**
     * Times stay raw strings, such as 2017-06-06 08:00:00 in the sample above, and are never
     * parsed here.
     */
    private String bengin_time; //开始时间
    private String end_time;//结束时间
    /**
     * This is a boxed Double, so it may be null, and unboxing it to double without a check throws
     * NullPointerException.
     */
    private Double duration;//时长
    private String remark;//备注
    private String checker;//审核人
    private String checktime; //审核日期
    private String check_status;//审核状态
    private String reply;//审核回复
    private String applytime; //申请日期

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getBengin_IN_location() {
        return bengin_IN_location;
    }

    public void setBengin_IN_location(String bengin_IN_location) {
        this.bengin_IN_location = bengin_IN_location;
    }

    public String getEnd_OUT_location() {
        return end_OUT_location;
    }

    public void setEnd_OUT_location(String end_OUT_location) {
        this.end_OUT_location = end_OUT_location;
    }

    public Employee getEmployee() {
        return employee;
    }

    /**
     * Stores the given reference as it is, so later changes to that Employee show through this
     * record.
     */
    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public int getOvertime_id() {
        return overtime_id;
    }

    public void setOvertime_id(int overtime_id) {
        this.overtime_id = overtime_id;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getOvertime_code() {
        return overtime_code;
    }

    public void setOvertime_code(String overtime_code) {
        this.overtime_code = overtime_code;
    }

    public int getSign_id() {
        return sign_id;
    }

    public void setSign_id(int sign_id) {
        this.sign_id = sign_id;
    }

    public String getBengin_time() {
        return bengin_time;
    }

    public void setBengin_time(String bengin_time) {
        this.bengin_time = bengin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Nothing here derives this value from bengin_time and end_time. It returns whatever was set,
     * including null, such as 5.5 for the 08:00 to 13:30 sample.
     */
    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public String getChecktime() {
        return checktime;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }
}
