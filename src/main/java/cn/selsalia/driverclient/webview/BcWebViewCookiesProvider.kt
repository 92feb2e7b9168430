package cn.selsalia.driverclient.webview

/**
 * 提供 BcWebView 加载页面前写入的 cookie（名称 -> 值）
 */
interface BcWebViewCookiesProvider {
    fun provideCookiesMap(): Map<String, String>?
}
