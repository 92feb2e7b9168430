package cn.selsalia.driverclient.waybill.bean

/**
 * Every field has a default, so a record can be built with no arguments. id is sent back when the
 * punch is completed; location is "lat,lon" as the punch body sent it.
 */
data class PunchOutRecord(
    val address: String = "",
    val date: String = "",
    val time: String = "",
    val id: Int? = null,
    val clockEvent: Int? = null,
    val location: String? = null,
)
