/*
 * Holds one sign event: its id, its time, latitude and longitude as strings, a device number,
 * company and employee ids, two range indicators stored as strings, the sign time type and a
 * location name. Accessors store and return values unchanged.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

public class SignList implements Serializable{

    private int sign_list_id;
    private String sign_time;
    /**
     * The coordinates are strings, so they must be parsed, for example with Double.parseDouble,
     * before any distance math, and that call throws NumberFormatException on non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String dev_no;
    private int company_id;
    private int employee_id;

    /**
     * isTimeRange and isMapRange are strings, not booleans, so a caller compares their text rather
     * than testing true or false.
     */
    private String isTimeRange;
    private String isMapRange;
    /**
     * Enum field, null until set; switching on it while it is null throws NullPointerException.
     */
    private SignTimeTypeEnum checkTimeType;
    private String locationName;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getIsTimeRange() {
        return isTimeRange;
    }

    public void setIsTimeRange(String isTimeRange) {
        this.isTimeRange = isTimeRange;
    }

    public String getIsMapRange() {
        return isMapRange;
    }

    public void setIsMapRange(String isMapRange) {
        this.isMapRange = isMapRange;
    }
    public SignTimeTypeEnum getCheckTimeType() {
        return checkTimeType;
    }

    public void setCheckTimeType(SignTimeTypeEnum checkTimeType) {
        this.checkTimeType = checkTimeType;
    }


    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public int getSign_list_id() {
        return sign_list_id;
    }

    public void setSign_list_id(int sign_list_id) {
        this.sign_list_id = sign_list_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }


    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDev_no() {
        return dev_no;
    }

    public void setDev_no(String dev_no) {
        this.dev_no = dev_no;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }



}
