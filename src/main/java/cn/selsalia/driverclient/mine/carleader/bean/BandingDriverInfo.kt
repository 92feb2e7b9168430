package cn.selsalia.driverclient.mine.carleader.bean

//绑定我的司机
data class BandingDriverInfo(
    val applyType: String? = null,
    val driverId: Int? = null,
    val id: Int,
    val mobile: String? = null,
    val name: String? = null,
    val redFlag: Int? = null
)
