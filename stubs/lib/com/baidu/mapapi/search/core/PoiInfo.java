/** Stand-in for the Baidu search SDK's PoiInfo (not served here): one place found by a search. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * The Baidu SDK's PoiInfo also carries uid, city and phoneNum.
 */
public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;

    public PoiInfo() {
    }

    @Override
    public String toString() {
        return "PoiInfo{name=" + name + ", address=" + address + ", location=" + location + "}";
    }
}
