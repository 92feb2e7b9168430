/*
 * Holds one vehicle's details, and nests the same type both for its trailer list and for its
 * chosen trailer.
 */
package cn.selsalia.driverclient.order.bean

/**
 * Every field has a default, so it can be built with no arguments; only isSelect is non-null.
 */
data class TransportTrunkInfo(
    val boardLength: Double? = null,
    val color: Int? = null,
    val defaultTrailer: Boolean? = null,
    val defaultTrunk: Boolean? = null,
    var onlineStatus: Int? = null,
    val model: Int? = null,
    val number: String? = null,
    val status: Int? = null,
    var selectTrailer: TransportTrunkInfo? = null,
    val tractor: Boolean? = null,
    val trailerList: List<TransportTrunkInfo>? = null,
    val trailerId: Int? = null,
    val trunkId: Int? = null,
    val type: String? = null,
    var isSelect: Boolean = false,
    var priceLimit: String? = null
)
