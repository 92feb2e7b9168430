// Stand-in for the AMap 2D map SDK (native, key-bound tiles): a marker; nothing is drawn, so remove() has nothing to do.
package com.amap.api.maps2d.model;

public class Marker {
    public Marker(MarkerOptions options) {
    }

    public void remove() {
    }
}
