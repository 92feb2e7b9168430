package cn.selsalia.driverclient.mine

/**
 * Description: 个人中心 条目数据类
 */
data class CenterItem(
    val imgId: Int,
    var title: String,
    var content: String = "",
    var contentColor: Int = -1,
    var showRedDot: Boolean = false
)
