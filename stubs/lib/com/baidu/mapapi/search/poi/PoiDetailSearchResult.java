/** Stand-in for the Baidu search SDK's PoiDetailSearchResult (not served here): details of places (never produced by the stand-in search). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {

    public PoiDetailSearchResult() {
    }
}
