/*
 * Holds one day's sign record for an employee: four sign times (morning and afternoon, in and out)
 * with their locations, worked and overtime durations, status, sign type, shift id, processing
 * state and an embedded Employee. It is Serializable, and every accessor stores or returns its
 * field unchanged, so the durations are never computed from the sign times here.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and older serialized copies then fail to load.
 */
public class SignDaily implements Serializable{

    private String status;
    /**
     * Both durations are doubles defaulting to 0.0; nothing here checks that they are non-negative
     * or that overtime fits inside work_duration.
     */
    private double work_duration;
    private double work_overtime_duration;
    /**
     * Enum field, null until set; enum constants serialize by name, so renaming a constant stops
     * older copies from being read.
     */
    private ProcessingStateEnum processing_state;
    private int sign_id;
    private String sign_date;
    /**
     * Sign times and locations are plain strings with no format enforced, and each stays null
     * until its setter runs.
     */
    private String am_SignIN;
    private String am_SignOUT;
    private String pm_SignIN;
    private String pm_SignOUT;
    private String am_IN_location;
    private String am_OUT_location;
    private String pm_IN_location;
    private String pm_OUT_location;
    private int employee_id;
    private int workshift_id;
    private String sign_type;
    /**
     * Holds an Employee reference alongside the separate employee_id int; setEmployee does not
     * update employee_id, so the two can disagree.
     */
    private Employee employee;

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public double getWork_duration() {
        return work_duration;
    }

    public void setWork_duration(double work_duration) {
        this.work_duration = work_duration;
    }

    public int getSign_id() {
        return sign_id;
    }

    public void setSign_id(int sign_id) {
        this.sign_id = sign_id;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public String getAm_SignIN() {
        return am_SignIN;
    }

    public void setAm_SignIN(String am_SignIN) {
        this.am_SignIN = am_SignIN;
    }

    public String getAm_SignOUT() {
        return am_SignOUT;
    }

    public void setAm_SignOUT(String am_SignOUT) {
        this.am_SignOUT = am_SignOUT;
    }

    public String getPm_SignIN() {
        return pm_SignIN;
    }

    public void setPm_SignIN(String pm_SignIN) {
        this.pm_SignIN = pm_SignIN;
    }

    public String getPm_SignOUT() {
        return pm_SignOUT;
    }

    public void setPm_SignOUT(String pm_SignOUT) {
        this.pm_SignOUT = pm_SignOUT;
    }

    public String getAm_IN_location() {
        return am_IN_location;
    }

    public void setAm_IN_location(String am_IN_location) {
        this.am_IN_location = am_IN_location;
    }

    public String getAm_OUT_location() {
        return am_OUT_location;
    }

    public void setAm_OUT_location(String am_OUT_location) {
        this.am_OUT_location = am_OUT_location;
    }

    public String getPm_IN_location() {
        return pm_IN_location;
    }

    public void setPm_IN_location(String pm_IN_location) {
        this.pm_IN_location = pm_IN_location;
    }

    public String getPm_OUT_location() {
        return pm_OUT_location;
    }

    public void setPm_OUT_location(String pm_OUT_location) {
        this.pm_OUT_location = pm_OUT_location;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public double getWork_overtime_duration() {
        return work_overtime_duration;
    }

    public void setWork_overtime_duration(double work_overtime_duration) {
        this.work_overtime_duration = work_overtime_duration;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public int getWorkshift_id() {
        return workshift_id;
    }

    public void setWorkshift_id(int workshift_id) {
        this.workshift_id = workshift_id;
    }


    public ProcessingStateEnum getProcessing_state() {
        return processing_state;
    }

    public void setProcessing_state(ProcessingStateEnum processing_state) {
        this.processing_state = processing_state;
    }


}
