/** Stand-in for the Baidu search SDK's PoiIndoorResult (not served here): indoor places (never produced by the stand-in search). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {

    public PoiIndoorResult() {
    }
}
