// Stand-in for the AMap 2D map SDK (native, key-bound tiles): a map area for camera fitting; the stand-in map does not use it.
package com.amap.api.maps2d.model;

public class LatLngBounds {
    LatLngBounds() {
    }

    public static class Builder {
        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
