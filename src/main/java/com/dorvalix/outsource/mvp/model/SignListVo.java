/*
 * Groups an employee id with one SignList event and its SignDaily day record, plus a standard time
 * string and a work duration double.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

public class SignListVo implements Serializable{


    private int employee_id;
    /**
     * Stored by reference, so edits made to the SignList after setSignList show through this
     * object.
     */
    private SignList signList;
    private SignDaily signDaily;
    private String standard_time;
    /**
     * Held apart from SignDaily's work_duration; setting one leaves the other unchanged, so the
     * two can differ.
     */
    private double workduration;

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public SignList getSignList() {
        return signList;
    }

    public void setSignList(SignList signList) {
        this.signList = signList;
    }

    public SignDaily getSignDaily() {
        return signDaily;
    }

    public void setSignDaily(SignDaily signDaily) {
        this.signDaily = signDaily;
    }

    public String getStandard_time() {
        return standard_time;
    }

    public void setStandard_time(String standard_time) {
        this.standard_time = standard_time;
    }

    public double getWorkduration() {
        return workduration;
    }

    public void setWorkduration(double workduration) {
        this.workduration = workduration;
    }
}
