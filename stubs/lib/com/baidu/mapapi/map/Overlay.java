/** Stand-in for the Baidu map SDK's Overlay (not served here): something that was put on the map. */
package com.baidu.mapapi.map;

public abstract class Overlay {

    private BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    /** Takes this overlay off its map. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    public boolean isRemoved() {
        return map == null;
    }

    void detach() {
        map = null;
    }
}
