package cn.selsalia.driverclient.mine.announcement

import cn.selsalia.driverclient.view.textbanner.IBannerText

/**
 * 公告; the home page's notice ticker shows its title.
 */
data class NoticeItem(val id: Int? = null, val title: String? = null) : IBannerText {
    override fun getBannerText() = title.orEmpty()
}
