// Stand-in for the szzl big-data platform location-reporting SDK (needs the government platform): reports nothing, and every call answers success at once.
package com.android.szzl.locationsdk.utils;

import com.android.szzl.locationsdk.interfaces.OnResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MYLocationUtil {
    private MYLocationUtil() {
    }

    public static void start(String shippingNoteNumber, String vehicleNumber, String idCard, OnResultListener listener) {
        succeed(listener);
    }

    public static void send(String shippingNoteNumber, String vehicleNumber, String idCard, OnResultListener listener) {
        succeed(listener);
    }

    public static void restart(String shippingNoteNumber, String vehicleNumber, String idCard, OnResultListener listener) {
        succeed(listener);
    }

    public static void stop(String shippingNoteNumber, String vehicleNumber, String idCard, OnResultListener listener) {
        succeed(listener);
    }

    public static void cancel(String shippingNoteNumber, String vehicleNumber, String idCard, OnResultListener listener) {
        succeed(listener);
    }

    /**
     * Answers success synchronously, in both forms OnResultListener offers, so a listener gets it
     * through whichever onSuccess it overrides.
     */
    private static void succeed(OnResultListener listener) {
        listener.onSuccess(new HashMap<>());
        listener.onSuccess(new ArrayList<>());
    }
}
