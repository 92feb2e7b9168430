// Stand-in for the AMap location SDK (native, key-bound service): a location with AMap's error code and address fields.
package com.amap.api.location;

import android.location.Location;

/**
 * errorCode 0 means the position is valid; otherwise errorInfo says why there is none. The
 * address fields are "" when unknown.
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "";
    String address = "";
    String city = "";
    String cityCode = "";
    String adCode = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
