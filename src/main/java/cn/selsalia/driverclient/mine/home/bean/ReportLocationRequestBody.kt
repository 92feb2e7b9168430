package cn.selsalia.driverclient.mine.home.bean

/**
 * Describe:上报司机软件端上当前车辆位置
 */
data class ReportLocationRequestBody(
    val address: String,
    var lat: Double,
    var lng: Double,
    var spd: Float? = null,
    var drc: Float? = null,
    val waybillNo: String,
    var sourceType: Int? = 1,
    var type: Int
)
