// Stand-in for the AMap location SDK (native, key-bound service): reports the position Android's LocationManager holds.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * startLocation delivers, on the main thread, the last known GPS location, else the last known
 * NETWORK one, as an AMapLocation with errorCode 0, its address filled by Android's Geocoder when
 * the option asks for it. With no known location the errorCode is 13, without location permission
 * 12. Unless the option asks for one location only, this repeats every interval ms until
 * stopLocation.
 */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        // Scheduled before the callback, so a stopLocation() inside the callback cancels it.
        if (!option.isOnceLocation() && !option.isOnceLocationLatest()) {
            handler.postDelayed(report, option.getInterval());
        }
        AMapLocationListener l = listener;
        if (l != null) {
            l.onLocationChanged(locate());
        }
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return new AMapLocation(13, "no location service");
        }
        for (String provider : PROVIDERS) {
            Location known;
            try {
                known = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                return new AMapLocation(12, "location permission not granted");
            } catch (IllegalArgumentException noSuchProvider) {
                continue;
            }
            if (known != null) {
                AMapLocation location = new AMapLocation(known);
                if (option.isNeedAddress()) {
                    fillAddress(location);
                }
                return location;
            }
        }
        return new AMapLocation(13, "no location known (GPS or network)");
    }

    @SuppressWarnings("deprecation")
    private void fillAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                if (a.getMaxAddressLineIndex() >= 0 && a.getAddressLine(0) != null) {
                    location.address = a.getAddressLine(0);
                }
                if (a.getLocality() != null) {
                    location.city = a.getLocality();
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // No address: the fields stay "".
        }
    }
}
