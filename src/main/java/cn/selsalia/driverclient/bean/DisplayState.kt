package cn.selsalia.driverclient.bean

/**
 * 展示状态：ysFlag 为 true 时隐藏车队长信息
 */
data class DisplayState(val ysFlag: Boolean? = null)
