/*
 * Write-only serializable request for adding a sign-in location: callers fill the employee,
 * coordinates, name and reason through setters, and nothing here reads them back.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 新增打卡地点申请
 */
public class SignLocationApply implements Serializable {

    private int employee_id;
    /**
     * Unset coordinates stay 0.0 rather than null, so a missing value cannot be told apart from a
     * real zero.
     */
    private double latitude;
    private double longitude;
    private String location_name;
    private String reason;

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
