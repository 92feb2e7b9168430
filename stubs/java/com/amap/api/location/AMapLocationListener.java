// Stand-in for the AMap location SDK (native, key-bound service): the callback that receives each location.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
