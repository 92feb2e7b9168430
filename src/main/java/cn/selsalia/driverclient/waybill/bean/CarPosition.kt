/*
 * Vehicle position with geofence radius, every field optional.
 */
package cn.selsalia.driverclient.waybill.bean

import java.io.Serializable

/**
 * Serializable, so instances can be written by Java serialization.
 */
data class CarPosition(
    var carNumber: String? = null,
    var fenceRadius: Double? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var offlineStatus: Boolean? = null, //true：围栏内
) : Serializable
