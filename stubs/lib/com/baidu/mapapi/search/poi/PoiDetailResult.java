/** Stand-in for the Baidu search SDK's PoiDetailResult (not served here): the details of one place. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

    private String name;
    private String address;

    public PoiDetailResult() {
    }

    public PoiDetailResult(ERRORNO error, String name, String address) {
        super(error);
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
