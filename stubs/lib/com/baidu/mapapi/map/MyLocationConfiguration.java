/** Stand-in for the Baidu map SDK's MyLocationConfiguration (not served here): how the my-location layer is drawn. */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        /** The map stays where it is. */
        NORMAL,
        /** The map centre follows the location. */
        FOLLOWING,
        /** The map centre follows the location and the map turns with the heading. */
        COMPASS
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    /** Marker for the location; null draws the default blue dot. */
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode == null ? LocationMode.NORMAL : mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
