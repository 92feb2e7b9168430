/*
 * Holds one route's start and end points as address, area code and coordinates; every field is
 * nullable with a null default, so a route can be built partly filled.
 */
package cn.selsalia.driverclient.mine.route

data class RouteInfo(
    // 终点地址地址
    var endAddress: String? = null,
    // 终点区域码
    var endAreaCode: Int? = null,
    // 终点纬度
    var endLat: Double? = null,
    // 终点经度
    var endLng: Double? = null,
    val id: Int? = null,
    // 开始地址
    var startAddress: String? = null,
    // 开始地址区域码
    var startAreaCode: Int? = null,
    // 开始纬度
    var startLat: Double? = null,
    // 开始经度
    var startLng: Double? = null
)
