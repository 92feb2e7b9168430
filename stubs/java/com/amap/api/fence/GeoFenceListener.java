// Stand-in for the AMap geofence SDK (native, key-bound service): the fence-creation callback the app passes as a lambda.
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreateFinished(List<GeoFence> fences, int errorCode, String customId);
}
