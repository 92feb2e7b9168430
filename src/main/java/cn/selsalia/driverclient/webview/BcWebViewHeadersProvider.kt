package cn.selsalia.driverclient.webview

/**
 * 提供 BcWebView 加载页面时带上的请求头（名称 -> 值）
 */
interface BcWebViewHeadersProvider {
    fun provideHeadersMap(): Map<String, String>?
}
