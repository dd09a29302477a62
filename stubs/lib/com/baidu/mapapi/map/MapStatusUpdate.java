/** Stand-in for the Baidu map SDK's MapStatusUpdate (not served here): a change to apply to the map status. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    /** The fields to set; unset ones (null / NaN) keep the map's value. */
    private final MapStatus change;
    /** Added to the current zoom when not 0 (zoom in / out). */
    private final float zoomBy;

    MapStatusUpdate(MapStatus change, float zoomBy) {
        this.change = change;
        this.zoomBy = zoomBy;
    }

    MapStatus applyTo(MapStatus current) {
        MapStatus next = current.mergedWith(change);
        if (zoomBy != 0f) {
            next = new MapStatus(next.rotate, next.target, next.overlook, MapStatus.clampZoom(next.zoom + zoomBy));
        }
        return next;
    }
}
