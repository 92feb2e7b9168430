/*
 * Gives BcWebView overridable hooks with do-nothing defaults. The request-based interception
 * forwards to the url-based one, so a subclass can override either.
 */
package cn.selsalia.driverclient.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * BcWebView 把页面的回调交给它；默认不拦截请求，也不处理标题与关闭。
 */
open class BcWebClientDelegate {

    /**
     * 返回 null 时由 WebView 自己加载 url
     */
    open fun shouldInterceptRequest(view: BcWebView, url: String): WebResourceResponse? = null

    /**
     * Overriding this overload bypasses the url-based one.
     */
    open fun shouldInterceptRequest(view: BcWebView, request: WebResourceRequest): WebResourceResponse? =
        shouldInterceptRequest(view, request.url.toString())

    /**
     * 页面标题
     */
    open fun onReceivedTitle(view: BcWebView, title: String?) {
    }

    /**
     * 页面脚本调用了 window.close()
     */
    open fun onCloseWindow(view: BcWebView) {
    }
}
