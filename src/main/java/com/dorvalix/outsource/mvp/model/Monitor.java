/*
 * Location check snapshot for one employee: the current coordinates, a reference point, device
 * number and type, a range flag and a phone number.
 */
package com.dorvalix.outsource.mvp.model;

public class Monitor {
    private int employeeId;
    /**
     * Latitude and longitude are plain doubles stored as given; this class performs no distance
     * calculation.
     */
    private double latitude;
    private double longitude;
    /**
     * standardLatitude and standardLongitude hold the reference point; nothing here compares them
     * with the current position.
     */
    private double standardLatitude;
    private double standardLongitude;
    private String devNo;
    /**
     * An int code; DeviceType defines 1 and 2 for iOS and Android, but this setter accepts any
     * value.
     */
    private int devType;
    /**
     * Stored as reported rather than computed from the coordinates, so it reflects only its last
     * set call.
     */
    private int isInRange;

    private String mobile;

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getStandardLatitude() {
        return standardLatitude;
    }

    public void setStandardLatitude(double standardLatitude) {
        this.standardLatitude = standardLatitude;
    }

    public double getStandardLongitude() {
        return standardLongitude;
    }

    public void setStandardLongitude(double standardLongitude) {
        this.standardLongitude = standardLongitude;
    }

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getIsInRange() {
        return isInRange;
    }

    public void setIsInRange(int isInRange) {
        this.isInRange = isInRange;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
