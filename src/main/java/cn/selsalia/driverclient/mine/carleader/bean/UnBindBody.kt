package cn.selsalia.driverclient.mine.carleader.bean

/**
 * 解绑请求体
 */
data class UnBindBody(
    val applyType: Int,
    val id: Int
)
