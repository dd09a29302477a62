/*
 * Serves both as a request that callers fill through setters and as a record they read back. The
 * split is uneven: exception_id and check_status have only getters, while sign_id, checker,
 * exception_type, reter, the missed-punch fields, employee_id, employee_name and processing_method
 * have only setters. Start, end, doc type, duration and reason go both ways. Primitive ids and
 * duration default to 0 when not set.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 异常/请假/外出申请
 */
public class ExceptionEntity implements Serializable {

    private int exception_id;
    /**
     * Setter only, so an unset value goes out as 0.
     */
    private int sign_id;
    private String starttime;
    private String endtime;
    private String doc_type;
    /**
     * A primitive double, so "not given" and zero look the same. Whole-day values such as 0.5 or
     * 1.5 are stored exactly, since they are powers of two.
     */
    private double duration;
    private String check_status;
    /**
     * The only typed field; the others carry state as plain strings.
     */
    private ProcessingMethodEnum processing_method;
    private String checker;
    private String exception_type;
    private String reason;
    private String reter;
    /**
     * Paired with missed_punch_time. Nothing here requires both to be set together.
     */
    private String missed_punch_type;
    private String missed_punch_time;
    private int employee_id;
    private String employee_name;

    public int getException_id() {
        return exception_id;
    }

    public void setSign_id(int sign_id) {
        this.sign_id = sign_id;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setProcessing_method(ProcessingMethodEnum processing_method) {
        this.processing_method = processing_method;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setException_type(String exception_type) {
        this.exception_type = exception_type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReter(String reter) {
        this.reter = reter;
    }

    public void setMissed_punch_type(String missed_punch_type) {
        this.missed_punch_type = missed_punch_type;
    }

    public void setMissed_punch_time(String missed_punch_time) {
        this.missed_punch_time = missed_punch_time;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }
}
