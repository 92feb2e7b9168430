/*
 * Holds loading data: image strings, net weight, optional BigDecimal coordinates and an address
 * that defaults to null.
 */
package cn.selsalia.driverclient.waybill.bean

import java.math.BigDecimal

data class LoadingBody(
    val loadingImg: List<String>,
    val loadingNetWeight: Double,
    val lon: BigDecimal?,
    val lat: BigDecimal?,
    val address: String? = null
)
