// Stand-in for the hdgq government freight location-reporting SDK (needs the government platform): reports nothing, and every call answers success at once.
package com.hdgq.locationlib;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each call hands the caller's own shipping notes back to onSuccess, synchronously. */
public class LocationOpenApi {
    private LocationOpenApi() {
    }

    public static void init(Context context) {
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        listener.onSuccess(asList(shippingNoteInfos));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnSendResultListener listener) {
        listener.onSuccess(asList(shippingNoteInfos));
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        listener.onSuccess(asList(shippingNoteInfos));
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        listener.onSuccess(asList(shippingNoteInfos));
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        listener.onSuccess(asList(shippingNoteInfos));
    }

    private static List<ShippingNoteInfo> asList(ShippingNoteInfo[] infos) {
        return new ArrayList<>(Arrays.asList(infos));
    }
}
