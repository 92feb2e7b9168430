// Stand-in for the AMap geofence SDK (native, key-bound service): the fence type in GeoFenceListener's callback.
package com.amap.api.fence;

public class GeoFence {
}
