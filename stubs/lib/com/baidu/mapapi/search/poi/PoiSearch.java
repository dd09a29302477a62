/** Stand-in for the Baidu search SDK's PoiSearch (not served here): place search in a city answered by Android's Geocoder on a background thread. */
package com.baidu.mapapi.search.poi;

import android.location.Address;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.GeocoderSearch;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Searches for the keyword in the city; the page asked for reaches the listener on the main
     * thread, RESULT_NOT_FOUND when there is nothing. Returns false after destroy.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final int page = Math.max(0, option.pageNum);
        final int capacity = option.pageCapacity > 0 ? option.pageCapacity : 10;
        // This fetches every address up to the end of the wanted page and slices the page out
        // locally, so the totals count only what was fetched. The Baidu SDK instead asks its
        // server for just that page. For example, page 2 with capacity 10 asks for 30 addresses
        // and keeps indexes 20 to 29.
        GeocoderSearch.find(option.city, option.keyword, (page + 1) * capacity, new GeocoderSearch.Callback() {
            @Override
            public void onFound(List<Address> addresses) {
                if (destroyed || listener == null) {
                    return;
                }
                // Only places with a position can be used.
                List<Address> places = new ArrayList<>();
                for (Address a : addresses) {
                    if (a.hasLatitude() && a.hasLongitude()) {
                        places.add(a);
                    }
                }
                List<PoiInfo> onPage = new ArrayList<>();
                for (int i = page * capacity; i < places.size() && i < (page + 1) * capacity; i++) {
                    Address a = places.get(i);
                    PoiInfo info = new PoiInfo();
                    info.name = GeocoderSearch.placeName(a);
                    info.address = GeocoderSearch.addressText(a);
                    info.location = new LatLng(a.getLatitude(), a.getLongitude());
                    onPage.add(info);
                }
                int total = places.size();
                if (onPage.isEmpty()) {
                    listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, page,
                            (total + capacity - 1) / capacity, total));
                } else {
                    listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.NO_ERROR, onPage, page,
                            (total + capacity - 1) / capacity, total));
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
