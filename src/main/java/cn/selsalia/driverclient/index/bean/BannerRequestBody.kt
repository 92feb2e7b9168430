/*
 * Request body whose terminalType is 2 when no value is given.
 */
package cn.selsalia.driverclient.index.bean

data class BannerRequestBody(
    /** 终端类型 */
    val terminalType: Int = 2
)
