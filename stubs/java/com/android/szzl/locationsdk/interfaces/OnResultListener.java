// Stand-in for the szzl big-data platform location-reporting SDK (needs the government platform): the result callback of its calls.
package com.android.szzl.locationsdk.interfaces;

import com.android.szzl.locationsdk.entity.ShippingNoteInfo;

import java.util.List;
import java.util.Map;

/**
 * The app's implementors disagree on the success callback: most take a Map, the one in
 * WaybillDetailActivity.closePlatformWaybill a List of ShippingNoteInfo. Both are offered, each
 * empty by default, so every implementor compiles by overriding the one it uses.
 */
public interface OnResultListener {
    default void onSuccess(Map<String, String> result) {
    }

    default void onSuccess(List<ShippingNoteInfo> list) {
    }

    void onFailure(String code, String message);
}
