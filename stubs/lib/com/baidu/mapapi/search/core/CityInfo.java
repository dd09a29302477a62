/** Stand-in for the Baidu search SDK's CityInfo (not served here): a city in which a search has results. */
package com.baidu.mapapi.search.core;

public class CityInfo {

    public String city;

    public CityInfo() {
    }
}
