package cn.selsalia.driverclient.bean

/**
 * 标签页：图标（可无）与标题
 */
data class TabItem(val icon: Int? = null, val text: String)
