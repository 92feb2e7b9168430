// Stand-in for the AMap 2D map SDK (native, key-bound tiles): a map coordinate; the stand-in map does not use it.
package com.amap.api.maps2d.model;

public class LatLng {
    public LatLng(double latitude, double longitude) {
    }
}
