package cn.selsalia.driverclient.mine.announcement

import cn.selsalia.driverclient.view.textbanner.IBannerText

/**
 * 公告: a row of the notice list and a line of the home screen's scrolling notices.
 */
data class NoticeItem(val id: Int? = null, val title: String? = null, val createTime: Long? = null) : IBannerText {
    override fun getBannerText() = title ?: ""
}
