/*
 * Trailer entry with a fixed id and number, plus mutable isSelect and priceLimit fields.
 */
package cn.selsalia.driverclient.waybill.bean

data class TrunkTrailer(
    val id: Int,
    val number: String,
    var isSelect: Boolean = false,
    val boardLength: Double? = null,
    var priceLimit: String? = null
)
