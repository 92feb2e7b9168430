// Stand-in for the AMap 2D map SDK (native, key-bound tiles): a camera move, made by CameraUpdateFactory.
package com.amap.api.maps2d;

public class CameraUpdate {
    CameraUpdate() {
    }
}
