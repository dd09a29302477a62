/** Stand-in for the Baidu search SDK's SuggestionResult (not served here): place names suggested for typed text. */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {

    private List<SuggestionInfo> allSuggestions;

    public SuggestionResult() {
    }

    SuggestionResult(ERRORNO error, List<SuggestionInfo> allSuggestions) {
        super(error);
        this.allSuggestions = allSuggestions;
    }

    /** The suggestions; null when there are none. */
    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }

    /**
     * The Baidu SDK's SuggestionInfo also has city, district, uid and a location.
     */
    public static class SuggestionInfo {
        /** The suggested place name. */
        public String key;

        public SuggestionInfo() {
        }
    }
}
