/** Stand-in for the Baidu search SDK's PoiResult (not served here): one page of places found by a PoiSearch. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

    private List<PoiInfo> allPoi;
    private int currentPageNum;
    private int currentPageCapacity;
    private int totalPageNum;
    private int totalPoiNum;
    /**
     * This list is always empty here because this stub never reports AMBIGUOUS_KEYWORD; the Baidu
     * SDK lists candidate cities here when a keyword is ambiguous.
     */
    private List<CityInfo> suggestCityList = new ArrayList<>();

    public PoiResult() {
    }

    PoiResult(ERRORNO error, List<PoiInfo> allPoi, int currentPageNum, int totalPageNum, int totalPoiNum) {
        super(error);
        this.allPoi = allPoi;
        this.currentPageNum = currentPageNum;
        this.currentPageCapacity = allPoi == null ? 0 : allPoi.size();
        this.totalPageNum = totalPageNum;
        this.totalPoiNum = totalPoiNum;
    }

    /** The places of this page; null when nothing was found. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    /** Number of places on this page. */
    public int getCurrentPageCapacity() {
        return currentPageCapacity;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public int getTotalPoiNum() {
        return totalPoiNum;
    }

    public List<CityInfo> getSuggestCityList() {
        return suggestCityList;
    }
}
