/*
 * Carries the details of one make-up attendance request: who applied, the exception record,
 * sign-in and sign-out times and places, and a list of process steps. Every value is stored and
 * returned as given. Times are plain strings, so formatting and parsing fall to the caller. Unlike
 * ApprovalDetialVo, it does not implement Serializable and so cannot be written with Java
 * serialization.
 */
package com.dorvalix.outsource.mvp.model;

import java.util.List;

/**
 * 补登申请信息
 */

public class ApprovalCheckInModel {
    /**
     * checker and reter are plain strings passed through unchanged; nothing here parses or
     * validates them.
     */
    private String checker;
    private String reter;
    /**
     * A primitive int, so an absent id reads as 0 rather than null.
     */
    private int exception_id;

    /**
     * Start and end times are kept as strings in whatever format they arrive; nothing here checks
     * that the end follows the start.
     */
    private String starttime;
    private String endtime;
    private String employee_name;
    private String doc_type;
    /**
     * The missed punch's type and time are strings stored apart from exception_type; no setter
     * keeps the two in step.
     */
    private String missed_punch_type;
    private String missed_punch_time;

    private String exception_type; //补卡类型
    private String reason; //补卡原因
    private String am_SignIN;//签到时间
    private String am_IN_location;//签到地点
    private String pm_SignOUT;//签到离开时间
    private String pm_OUT_location;//签到离开地点
    private String processing_method;//外出处理方法
    /**
     * A boxed Double, so it can be null; unboxing an unset getDuration() into a double throws a
     * NullPointerException.
     */
    private Double duration;

    private List<String> list;//补登申请流程

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public int getException_id() {
        return exception_id;
    }

    public void setException_id(int exception_id) {
        this.exception_id = exception_id;
    }

    public String getException_type() {
        return exception_type;
    }

    public void setException_type(String exception_type) {
        this.exception_type = exception_type;
    }

    public String getProcessing_method() {
        return processing_method;
    }

    public void setProcessing_method(String processing_method) {
        this.processing_method = processing_method;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReter() {
        return reter;
    }

    public void setReter(String reter) {
        this.reter = reter;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getAm_SignIN() {
        return am_SignIN;
    }

    public void setAm_SignIN(String am_SignIN) {
        this.am_SignIN = am_SignIN;
    }

    public String getAm_IN_location() {
        return am_IN_location;
    }

    public void setAm_IN_location(String am_IN_location) {
        this.am_IN_location = am_IN_location;
    }

    public String getPm_SignOUT() {
        return pm_SignOUT;
    }

    public void setPm_SignOUT(String pm_SignOUT) {
        this.pm_SignOUT = pm_SignOUT;
    }

    public String getPm_OUT_location() {
        return pm_OUT_location;
    }

    public void setPm_OUT_location(String pm_OUT_location) {
        this.pm_OUT_location = pm_OUT_location;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * May return null when no duration was set; callers that need a number must check first.
     */
    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object; it is null until setList is called.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getMissed_punch_type() {
        return missed_punch_type;
    }

    public void setMissed_punch_type(String missed_punch_type) {
        this.missed_punch_type = missed_punch_type;
    }

    public String getMissed_punch_time() {
        return missed_punch_time;
    }

    public void setMissed_punch_time(String missed_punch_time) {
        this.missed_punch_time = missed_punch_time;
    }
}
