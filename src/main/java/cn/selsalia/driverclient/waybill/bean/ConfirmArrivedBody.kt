/*
 * Arrival confirmation payload with photos, weight and optional position.
 */
package cn.selsalia.driverclient.waybill.bean

import java.math.BigDecimal

/**
 * Only lon, lat and address may be null; the other fields must be given.
 */
data class ConfirmArrivedBody(
    val autoSignFor: Boolean, //是否托管
    val receiptImg: List<String>, //回单
    val unLoadingImg: List<String>, //卸货照片
    val unloadingNetWeight: Double, //卸货数量
    val lon:BigDecimal?,
    val lat:BigDecimal?,
    val address:String? =null
)
