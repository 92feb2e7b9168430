package cn.selsalia.driverclient.waybill.bean

/**
 * Both coordinates must be passed explicitly, but either may be null.
 */
data class PunchOutBody(val lat: Double?, val lon: Double?)
