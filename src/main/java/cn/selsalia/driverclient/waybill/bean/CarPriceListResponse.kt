/*
 * Pairs a CarPriceInfo list with a separate total count.
 */
package cn.selsalia.driverclient.waybill.bean

data class CarPriceListResponse(
    val list: List<CarPriceInfo>? = null,
    val total: Int? = null
)
