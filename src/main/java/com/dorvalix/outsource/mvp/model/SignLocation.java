/*
 * Read-only serializable record of one sign-in location, holding an id, a name and a pair of
 * coordinates.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 打卡地点
 */
public class SignLocation implements Serializable {

    private int sign_location_id;
    private String location_name;
    /**
     * Coordinates are kept as strings here, unlike the doubles in SignLocationApply, so they must
     * be parsed before any arithmetic.
     */
    private String latitude;
    private String longitude;

    public int getSign_location_id() {
        return sign_location_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
