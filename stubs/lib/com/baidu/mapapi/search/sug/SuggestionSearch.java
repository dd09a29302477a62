/** Stand-in for the Baidu search SDK's SuggestionSearch (not served here): place-name suggestions answered by Android's Geocoder on a background thread. */
package com.baidu.mapapi.search.sug;

import android.location.Address;

import com.baidu.mapapi.search.core.GeocoderSearch;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private static final int MAX_SUGGESTIONS = 10;

    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Suggestions reach the listener on the main thread; RESULT_NOT_FOUND with no list when there
     * are none. Returns false after destroy.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        // Suggestions here are plain address lookups of the keyword, capped at MAX_SUGGESTIONS,
        // rather than the Baidu SDK's suggestion service for partly typed text.
        GeocoderSearch.find(option.city, option.keyword, MAX_SUGGESTIONS, new GeocoderSearch.Callback() {
            @Override
            public void onFound(List<Address> addresses) {
                if (destroyed || listener == null) {
                    return;
                }
                List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
                for (Address a : addresses) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = GeocoderSearch.placeName(a);
                    suggestions.add(info);
                }
                if (suggestions.isEmpty()) {
                    listener.onGetSuggestionResult(new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
                } else {
                    listener.onGetSuggestionResult(new SuggestionResult(SearchResult.ERRORNO.NO_ERROR, suggestions));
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
