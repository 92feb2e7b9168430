/*
 * Serializable holder for origin and destination lists of AddressBean, each null by default.
 */
package cn.selsalia.driverclient.waybill.bean

import java.io.Serializable

data class ShipmentAddress(
    val originInfo: ArrayList<AddressBean>? = null,
    val destinationInfo: ArrayList<AddressBean>? = null
) : Serializable
