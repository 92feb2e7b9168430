/*
 * Request body for a driver's offer, whose fields are all nullable and default to null.
 */
package cn.selsalia.driverclient.order.bean

data class DriverOfferBody(
    val advantage: String? = null,
    val capacity: String? = null,
    val mobile: String? = null,
    val offerId: String? = null,
    val price: Double? = null
)
