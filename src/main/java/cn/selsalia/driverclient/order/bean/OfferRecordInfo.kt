/*
 * Holds one offer record as an immutable value whose every field is nullable and defaults to null,
 * so it can be built from any subset of fields.
 */
package cn.selsalia.driverclient.order.bean

import java.io.Serializable

/**
 * Being a data class, equals, hashCode and copy cover all eighteen properties; Serializable lets
 * instances go through java.io serialization.
 */
data class OfferRecordInfo(
    val advantage: String? = null,
    val billingUnit: Int? = null,
    val capacity: Int? = null,
    val carTypeCarLength: String? = null,
    val consigneeArea: String? = null,
    val consigneeCity: String? = null,
    val consigneeProvince: String? = null,
    val consignorArea: String? = null,
    val consignorCity: String? = null,
    val consignorProvince: String? = null,
    val distance: Double? = null,
    val driverOfferTime: String? = null,
    val entName: String? = null,
    val goodsName: String? = null,
    val id: String? = null,
    val mobile: String? = null,
    val price: Double? = null,
    val serviceRequirements: String? = null
):Serializable
