package cn.selsalia.driverclient.index.bean

/**
 * 司机位置
 */
data class GeoBody(val lat: Double?, val lon: Double?)
