package cn.selsalia.driverclient.mine.announcement

/**
 * 公告分页
 */
data class NoticeResponse(val list: List<NoticeItem>? = null, val total: Int? = null)
