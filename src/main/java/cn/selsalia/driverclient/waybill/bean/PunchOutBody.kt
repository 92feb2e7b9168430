package cn.selsalia.driverclient.waybill.bean

/**
 * 打卡：code 为 punchIn（打卡）或 punchOut（完成打卡，带上一条记录的 id），location 为 "纬度,经度"。
 * lat/lon 为只带坐标的旧式打卡，其余字段可不传。
 */
data class PunchOutBody(
    val lat: Double? = null,
    val lon: Double? = null,
    val code: String? = null,
    val id: Int? = null,
    val dispatchId: Int? = null,
    val flowId: Int? = null,
    val location: String? = null,
    val position: String? = null,
    val region: String? = null,
)
