/** Stand-in for the Baidu location SDK's LocationClientOption (not served here): how a LocationClient locates. */
package com.baidu.location;

public class LocationClientOption {

    public static final int GpsFirst = 1;
    public static final int NetWorkFirst = 2;

    public enum LocationMode {
        /** GPS and network. */
        Hight_Accuracy,
        /** Network only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors
    }

    private boolean openGps;
    private String coorType = "gcj02";
    private int scanSpan;
    private int priority = NetWorkFirst;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private boolean needAddress;
    private boolean needLocationDescribe;

    public LocationClientOption() {
    }

    public LocationClientOption(LocationClientOption other) {
        openGps = other.openGps;
        coorType = other.coorType;
        scanSpan = other.scanSpan;
        priority = other.priority;
        locationMode = other.locationMode;
        needAddress = other.needAddress;
        needLocationDescribe = other.needLocationDescribe;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    /** Recorded only: positions are reported as Android gives them (WGS-84). */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    /** Below 1000 ms a single fix is made per start; from 1000 ms on, a fix at most every scanSpan ms. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }

    /** Recorded only: the client always looks the address up (Android's Geocoder), as the callers read it. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public boolean isNeedLocationDescribe() {
        return needLocationDescribe;
    }
}
