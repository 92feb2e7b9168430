package cn.selsalia.driverclient.view.textbanner

/**
 * 一条滚动文字公告
 */
interface IBannerText {
    fun getBannerText(): String
}
