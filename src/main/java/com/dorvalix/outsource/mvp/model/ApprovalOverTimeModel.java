/*
 * Carries one overtime request: id, applicant name, checker, begin and end times as strings,
 * duration and the stated reason. It has no logic beyond getters and setters and is not
 * Serializable.
 */
package com.dorvalix.outsource.mvp.model;

/**
 * 加班流程实体类
 */

public class ApprovalOverTimeModel {
    private String checker;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int overtime_id;
    private String employee_name;
    private String bengin_time;
    private String end_time;
    /**
     * A boxed Double, so it may be null; unboxing an unset value throws a NullPointerException.
     */
    private Double duration;
    private String remark;//申请理由

    public String getBengin_time() {
        return bengin_time;
    }

    public void setBengin_time(String bengin_time) {
        this.bengin_time = bengin_time;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getOvertime_id() {
        return overtime_id;
    }

    public void setOvertime_id(int overtime_id) {
        this.overtime_id = overtime_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
