package cn.selsalia.driverclient.webview

/**
 * 提供注入页面的 JavaScript 对象（页面中的名称 -> 对象）
 */
interface BcWebViewJavascriptObjectsProvider {
    fun provideJavascriptObjectsMap(): Map<String, Any>?
}
