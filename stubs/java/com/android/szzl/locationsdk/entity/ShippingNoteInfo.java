// Stand-in for the szzl big-data platform location-reporting SDK (needs the government platform): the waybill type in one form of its result callback.
package com.android.szzl.locationsdk.entity;

public class ShippingNoteInfo {
}
