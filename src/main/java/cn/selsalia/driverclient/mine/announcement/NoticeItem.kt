package cn.selsalia.driverclient.mine.announcement

/**
 * 公告
 */
data class NoticeItem(val id: Int? = null, val title: String? = null)
