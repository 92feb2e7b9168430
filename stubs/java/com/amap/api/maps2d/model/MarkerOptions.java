// Stand-in for the AMap 2D map SDK (native, key-bound tiles): a marker description; the stand-in map draws nothing.
package com.amap.api.maps2d.model;

public class MarkerOptions {
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        return this;
    }
}
