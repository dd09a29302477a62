/** Stand-in for the Baidu location SDK's LocationClient (not served here): positions come from Android's LocationManager, addresses from Android's Geocoder. */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class LocationClient {

    private static final String TAG = "LocationClient";
    private static final String FUSED_PROVIDER = "fused";

    /** Address look-ups before Android 13 run here, off the main thread, one after another. */
    private static final ExecutorService GEOCODER_THREAD = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "LocationClient-geocoder");
            t.setDaemon(true);
            return t;
        }
    });

    /** Set by tests; null means a new Geocoder for the app context. */
    private static volatile Geocoder testGeocoder;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** BDLocationListener and BDAbstractLocationListener objects. */
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;
    /** Raised by start and stop; a fix found for an earlier run is not delivered. */
    private volatile int generation;
    private boolean updatesRequested;

    private final LocationListener updateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!started) {
                return;
            }
            if (option.getScanSpan() < 1000) {
                // A single fix was asked for.
                removeUpdates();
            }
            deliverFix(location, generation);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public LocationClient(Context context, LocationClientOption option) {
        this(context);
        setLocOption(option);
    }

    /** Test hook: the Geocoder every client looks addresses up with; null goes back to Android's own. */
    public static void setGeocoder(Geocoder geocoder) {
        testGeocoder = geocoder;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        addListener(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        addListener(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    private void addListener(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Starts locating; the result reaches the listeners on the main thread. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        generation++;
        locate();
    }

    public void stop() {
        started = false;
        generation++;
        removeUpdates();
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for a fresh fix while started; returns 0 when asked, 1 when the client is not started. */
    public int requestLocation() {
        // Only 0 and 1 are ever returned. A client with no listeners still counts as asked, and
        // calls in quick succession are never refused. The Baidu SDK also answers 2 and 6 in those
        // cases.
        if (!started) {
            return 1;
        }
        locate();
        return 0;
    }

    private void locate() {
        int gen = generation;
        if (!hasLocationPermission()) {
            deliverError(BDLocation.TypeServerError, gen);
            return;
        }
        List<String> providers = wantedProviders();
        Location last = null;
        for (String provider : providers) {
            Location candidate;
            try {
                candidate = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                candidate = null;
            }
            if (candidate == null) {
                continue;
            }
            boolean gpsPreferred = option.getPriority() == LocationClientOption.GpsFirst
                    && last != null && LocationManager.GPS_PROVIDER.equals(last.getProvider());
            if (last == null || (!gpsPreferred && candidate.getTime() > last.getTime())) {
                last = candidate;
            }
        }
        List<String> enabled = new ArrayList<>();
        for (String provider : providers) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    enabled.add(provider);
                }
            } catch (IllegalArgumentException e) {
                // provider not on this device
            }
        }
        if (last != null) {
            deliverFix(last, gen);
        }
        if (enabled.isEmpty()) {
            if (last == null) {
                deliverError(BDLocation.TypeCriteriaException, gen);
            }
            return;
        }
        if (last == null || option.getScanSpan() >= 1000) {
            requestUpdates(enabled, gen);
        }
    }

    private List<String> wantedProviders() {
        List<String> providers = new ArrayList<>();
        LocationClientOption.LocationMode mode = option.getLocationMode();
        boolean gps = mode == LocationClientOption.LocationMode.Device_Sensors
                || (mode != LocationClientOption.LocationMode.Battery_Saving && option.isOpenGps());
        boolean network = mode != LocationClientOption.LocationMode.Device_Sensors;
        if (gps && option.getPriority() == LocationClientOption.GpsFirst) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (network) {
            providers.add(LocationManager.NETWORK_PROVIDER);
            providers.add(FUSED_PROVIDER);
        }
        if (gps && option.getPriority() != LocationClientOption.GpsFirst) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        List<String> known = locationManager.getAllProviders();
        List<String> present = new ArrayList<>();
        for (String provider : providers) {
            if (known == null || known.contains(provider)) {
                present.add(provider);
            }
        }
        return present;
    }

    private void requestUpdates(List<String> providers, int gen) {
        long minTime = Math.max(option.getScanSpan(), 1000);
        try {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, minTime, 0f, updateListener, Looper.getMainLooper());
            }
            updatesRequested = true;
        } catch (SecurityException e) {
            removeUpdates();
            deliverError(BDLocation.TypeServerError, gen);
        }
    }

    private void removeUpdates() {
        if (updatesRequested) {
            locationManager.removeUpdates(updateListener);
            updatesRequested = false;
        }
    }

    private boolean hasLocationPermission() {
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED;
    }

    private void deliverFix(Location location, final int gen) {
        final BDLocation bd = new BDLocation();
        bd.setLatitude(location.getLatitude());
        bd.setLongitude(location.getLongitude());
        bd.setRadius(location.hasAccuracy() ? location.getAccuracy() : 0f);
        bd.setDirection(location.hasBearing() ? location.getBearing() : -1f);
        bd.setSpeed(location.hasSpeed() ? location.getSpeed() * 3.6f : 0f);
        bd.setAltitude(location.hasAltitude() ? location.getAltitude() : 0d);
        bd.setTime(formatTime(location.getTime() > 0 ? location.getTime() : System.currentTimeMillis()));
        // A last known location taken in locate() is typed as a fresh 61 or 161. The Baidu SDK
        // marks cached results with its own type 65.
        bd.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        bd.setCoorType(option.getCoorType());
        // The address is looked up for every fix, whatever the option says. The Baidu SDK fills
        // the address and the place description only when the option asks for them.
        lookUpAddress(bd, new Runnable() {
            @Override
            public void run() {
                post(bd, gen);
            }
        });
    }

    private void deliverError(int locType, int gen) {
        BDLocation bd = new BDLocation();
        bd.setLocType(locType);
        bd.setTime(formatTime(System.currentTimeMillis()));
        bd.setCoorType(option.getCoorType());
        post(bd, gen);
    }

    private void post(final BDLocation bd, final int gen) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || gen != generation) {
                    return;
                }
                for (Object listener : listeners) {
                    if (listener instanceof BDLocationListener) {
                        ((BDLocationListener) listener).onReceiveLocation(bd);
                    } else if (listener instanceof BDAbstractLocationListener) {
                        ((BDAbstractLocationListener) listener).onReceiveLocation(bd);
                    }
                }
            }
        });
    }

    /**
     * Fills the address fields from Android's Geocoder (they stay empty when it has nothing), then
     * runs done. From Android 13 on through Geocoder's listener API, before that on a background thread.
     */
    private void lookUpAddress(final BDLocation bd, final Runnable done) {
        if (!Geocoder.isPresent()) {
            done.run();
            return;
        }
        final Geocoder geocoder = testGeocoder != null ? testGeocoder : new Geocoder(context, Locale.getDefault());
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                geocoder.getFromLocation(bd.getLatitude(), bd.getLongitude(), 1, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        fillAddress(bd, addresses);
                        done.run();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Log.w(TAG, "no address for " + bd.getLatitude() + "," + bd.getLongitude() + ": " + errorMessage);
                        done.run();
                    }
                });
            } catch (RuntimeException e) {
                Log.w(TAG, "no address for " + bd.getLatitude() + "," + bd.getLongitude() + ": " + e);
                done.run();
            }
            return;
        }
        GEOCODER_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fillAddress(bd, geocoder.getFromLocation(bd.getLatitude(), bd.getLongitude(), 1));
                } catch (Exception e) {
                    Log.w(TAG, "no address for " + bd.getLatitude() + "," + bd.getLongitude() + ": " + e);
                }
                done.run();
            }
        });
    }

    private static void fillAddress(BDLocation bd, List<Address> found) {
        if (found == null || found.isEmpty()) {
            return;
        }
        Address a = found.get(0);
        bd.setCountry(orEmpty(a.getCountryName()));
        bd.setProvince(orEmpty(a.getAdminArea()));
        bd.setCity(orEmpty(a.getLocality()));
        bd.setDistrict(orEmpty(a.getSubLocality()));
        bd.setStreet(orEmpty(a.getThoroughfare()));
        bd.setStreetNumber(orEmpty(a.getSubThoroughfare()));
        if (a.getFeatureName() != null) {
            bd.setLocationDescribe("在" + a.getFeatureName() + "附近");
        }
        if (a.getMaxAddressLineIndex() >= 0 && a.getAddressLine(0) != null) {
            bd.setAddrStr(a.getAddressLine(0));
        } else {
            bd.setAddrStr(bd.getCountry() + bd.getProvince() + bd.getCity() + bd.getDistrict()
                    + bd.getStreet() + bd.getStreetNumber());
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
