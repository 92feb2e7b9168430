/*
 * Pairs an optional list of driver bindings with an optional total count, both null by default.
 */
package cn.selsalia.driverclient.mine.carleader.bean

data class BindingDriverInfoResponse(
    val list: List<BandingDriverInfo>? = null,
    val total: Int? = null
)
