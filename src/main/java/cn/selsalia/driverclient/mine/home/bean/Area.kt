package cn.selsalia.driverclient.mine.home.bean

/**
 * 分享的位置；未定位时各项为空
 */
data class Area(
    val adCode: String?,
    val city: String?,
    val fullName: String?,
    val lat: Double?,
    val lon: Double?,
)
