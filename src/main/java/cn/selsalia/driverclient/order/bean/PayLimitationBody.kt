/*
 * Mutable holder for a quote price and three Int ids, all null until set.
 */
package cn.selsalia.driverclient.order.bean

data class PayLimitationBody(
    var quotePrice: Double? = null,
    var carCaptainUserId: Int? = null,
    var driverUserId: Int? = null,
    var orderId: Int? = null
)
