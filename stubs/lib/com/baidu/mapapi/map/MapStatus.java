/** Stand-in for the Baidu map SDK's MapStatus (not served here): the map's centre, zoom, tilt and rotation. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final float rotate;
    public final LatLng target;
    public final float overlook;
    public final float zoom;

    MapStatus(float rotate, LatLng target, float overlook, float zoom) {
        this.rotate = rotate;
        this.target = target;
        this.overlook = overlook;
        this.zoom = zoom;
    }

    /** This status with every field the other one sets (not null / not NaN) taken from it. */
    MapStatus mergedWith(MapStatus other) {
        return new MapStatus(
                Float.isNaN(other.rotate) ? rotate : other.rotate,
                other.target != null ? other.target : target,
                Float.isNaN(other.overlook) ? overlook : other.overlook,
                Float.isNaN(other.zoom) ? zoom : clampZoom(other.zoom));
    }

    static float clampZoom(float zoom) {
        return Math.max(3f, Math.min(21f, zoom));
    }

    @Override
    public String toString() {
        return "MapStatus{target=" + target + ", zoom=" + zoom + ", overlook=" + overlook + ", rotate=" + rotate + "}";
    }

    public static final class Builder {
        private float rotate = Float.NaN;
        private LatLng target;
        private float overlook = Float.NaN;
        private float zoom = Float.NaN;

        public Builder() {
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Fields left unset keep the map's current value when the status is applied. */
        public MapStatus build() {
            return new MapStatus(rotate, target, overlook, zoom);
        }
    }
}
