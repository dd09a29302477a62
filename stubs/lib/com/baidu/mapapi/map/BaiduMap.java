/** Stand-in for the Baidu map SDK's BaiduMap (not served here): keeps the overlays, my-location data and map status that its MapView draws. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView mapView;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus(0f, null, 0f, 12f);
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration =
            new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        mapView.redraw();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        mapView.redraw();
    }

    /** Removes every overlay (markers); the my-location layer stays. */
    public final void clear() {
        for (Overlay overlay : overlays) {
            overlay.detach();
        }
        overlays.clear();
        mapView.redraw();
    }

    /** The markers now on the map, in the order they were added. */
    public final List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public final void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        setMyLocationConfiguration(configuration);
    }

    public final void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.locationConfiguration = configuration;
        mapView.redraw();
    }

    public final MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        mapView.redraw();
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** In FOLLOWING and COMPASS mode the map centre moves to the new location. */
    public final void setMyLocationData(MyLocationData data) {
        this.locationData = data;
        if (data != null && locationConfiguration != null
                && locationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            MapStatus.Builder follow = new MapStatus.Builder()
                    .target(new LatLng(data.latitude, data.longitude));
            if (locationConfiguration.locationMode == MyLocationConfiguration.LocationMode.COMPASS) {
                follow.rotate(data.direction);
            }
            mapStatus = mapStatus.mergedWith(follow.build());
        }
        mapView.redraw();
    }

    public final MyLocationData getLocationData() {
        return locationData;
    }

    public final void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        mapStatus = update.applyTo(mapStatus);
        mapView.redraw();
    }

    /** Applied at once: the stand-in does not animate. */
    public final void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public final MapStatus getMapStatus() {
        return mapStatus;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }
}
