// Stand-in for the AMap 2D map SDK (native, key-bound tiles): a marker icon.
package com.amap.api.maps2d.model;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
