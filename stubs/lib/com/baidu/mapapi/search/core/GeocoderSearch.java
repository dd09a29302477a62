/** Not part of Baidu's API: the shared part of the PoiSearch and SuggestionSearch stand-ins, place look-ups by name through Android's Geocoder on a background thread. */
package com.baidu.mapapi.search.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class GeocoderSearch {

    private static final String TAG = "GeocoderSearch";

    public interface Callback {
        /** On the main thread; an empty list when nothing was found. */
        void onFound(List<Address> addresses);
    }

    private static final ExecutorService SEARCH_THREAD = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "BaiduSearch-geocoder");
            t.setDaemon(true);
            return t;
        }
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Set by tests; null means a new Geocoder for the app context. */
    private static volatile Geocoder testGeocoder;

    private GeocoderSearch() {
    }

    /** Test hook: the Geocoder PoiSearch and SuggestionSearch ask; null goes back to Android's own. */
    public static void setGeocoder(Geocoder geocoder) {
        testGeocoder = geocoder;
    }

    /**
     * Looks up "city keyword" (or the keyword alone without a city), at most maxResults places.
     * From Android 13 on through Geocoder's listener API, before that on a background thread.
     */
    public static void find(String city, String keyword, final int maxResults, final Callback callback) {
        final Context context = SDKInitializer.getContext();
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize was not called");
        }
        final String query = keyword == null ? "" : keyword.trim();
        final String name = city == null || city.trim().isEmpty() ? query : city.trim() + " " + query;
        if (query.isEmpty() || !Geocoder.isPresent()) {
            answer(callback, new ArrayList<Address>());
            return;
        }
        final Geocoder geocoder = testGeocoder != null ? testGeocoder : new Geocoder(context, Locale.getDefault());
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                geocoder.getFromLocationName(name, maxResults, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        answer(callback, addresses);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Log.w(TAG, "no places for " + name + ": " + errorMessage);
                        answer(callback, new ArrayList<Address>());
                    }
                });
            } catch (RuntimeException e) {
                Log.w(TAG, "no places for " + name + ": " + e);
                answer(callback, new ArrayList<Address>());
            }
            return;
        }
        SEARCH_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                List<Address> found = null;
                try {
                    found = geocoder.getFromLocationName(name, maxResults);
                } catch (Exception e) {
                    Log.w(TAG, "no places for " + name + ": " + e);
                }
                answer(callback, found);
            }
        });
    }

    /** Hands the places to the callback on the main thread. */
    private static void answer(final Callback callback, List<Address> addresses) {
        final List<Address> found = addresses == null ? new ArrayList<Address>() : new ArrayList<>(addresses);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFound(found);
            }
        });
    }

    /** The address as one line: its first address line, else its parts joined. */
    public static String addressText(Address a) {
        if (a.getMaxAddressLineIndex() >= 0 && a.getAddressLine(0) != null) {
            return a.getAddressLine(0);
        }
        StringBuilder sb = new StringBuilder();
        String[] parts = {a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getThoroughfare(), a.getSubThoroughfare()};
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /** A short name for the place: its feature name, else its one-line address. */
    public static String placeName(Address a) {
        return a.getFeatureName() != null ? a.getFeatureName() : addressText(a);
    }
}
