/*
 * Groups car, driver and optional trailer details with an optional unit price; captainCollection
 * defaults to true, while the trailer fields and unitPrice default to null.
 */
package cn.selsalia.driverclient.order.bean

data class SendCarBody(
    var captainCollection: Boolean = true,
    val carId: Int?,
    val carNumberPlate: String?,//车牌号
    val carPlateColor: Int?,//车牌颜色
    val carType: String?, //车辆类型
    val driverId: Int?,
    val driverMobile: String?,
    val driverName: String?,
    val driverUserId: Int?,
    var trailerCarId: Int? = null,//挂车id
    var trailerCarNumberPlate: String? = null,//挂车牌号
    // 单价
    var unitPrice: Double? = null,
)
