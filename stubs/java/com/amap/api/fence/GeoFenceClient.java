// Stand-in for the AMap geofence SDK (native, key-bound service): does nothing; no fence is ever created or reported.
package com.amap.api.fence;

import android.content.Context;

import com.amap.api.location.DPoint;

public class GeoFenceClient {
    public GeoFenceClient(Context context) {
    }

    public void setActivateAction(int action) {
    }

    public void createPendingIntent(String action) {
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
    }

    public void addGeoFence(DPoint point, float radius, String customId) {
    }

    public void removeGeoFence() {
    }
}
