/*
 * Holds one appeal as an immutable value: consignor and consignee locations, driver and vehicle
 * details, freight and goods amounts, freeze details and two lists of complaint records, kept
 * together in one Serializable object.
 */
package cn.selsalia.driverclient.mine.suggestion.appeal

import java.io.Serializable

/**
 * Only id, createTime, waybillId and waybillNumber are required; every other property defaults to
 * null, so readers must handle missing values. Java serialization succeeds only if each
 * ComplaintRecord in either list is serializable too.
 */
data class AppealInfo(
    val appealReason: String? = null,
    val carCaptainMobile: String? = null,
    val carCaptainName: String? = null,
    val carNumberPlate: String? = null,
    val trunkNumber: String? = null,
    val complaintsResultList: List<ComplaintRecord>? = null,
    val resultList: List<ComplaintRecord>? = null,
    val consigneeArea: String? = null,
    val consigneeCity: String? = null,
    val consigneeName: String? = null,
    val consigneeProvince: String? = null,
    val consignorArea: String? = null,
    val consignorCity: String? = null,
    val consignorName: String? = null,
    val consignorProvince: String? = null,
    val createTime: String,
    val depName: String? = null,
    val driverMode: String? = null,
    val driverName: String? = null,
    val entName: String? = null,
    val freezeDays: Int? = null,
    val freezeTime: String? = null,
    val freezeRemark: String? = null,
    val freight: Double? = null,
    val goodsName: String? = null,
    val goodsValue: Double? = null,
    val id: String,
    val invoiceFreight: Double? = null,
    val status: Int? = null,
    val waybillId: Int,
    val waybillNumber: String,
    val unitPrice: Double? = null
) : Serializable
