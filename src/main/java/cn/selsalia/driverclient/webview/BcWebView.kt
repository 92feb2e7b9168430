/*
 * Builds a WebView inside a FrameLayout from the options gathered in Builder, and attaches the
 * layout to parentView if one was given. The init block wires the WebView clients, then stacks the
 * WebView and the optional progress bar in the root layout. The clients send titles, window closes
 * and request interception to the delegate, and keep progress and main-frame errors in this
 * class's own state. loadUrl writes the provided cookies before each load, and onDestroy detaches
 * and destroys the WebView.
 */
package cn.selsalia.driverclient.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import cn.selsalia.driverclient.utils.dp2px
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

/**
 * 封装的WebView：加入 parentView，加载时带上公共请求头和 cookie，顶部显示加载进度，
 * 主页面加载失败时盖上网络错误布局（点击其中的重新加载 view 重新加载），注入 JavaScript 对象，
 * 并把请求拦截、标题与关闭交给 [BcWebClientDelegate]。由 [Builder] 构建。
 */
class BcWebView private constructor(private val builder: Builder) {

    /**
     * This is public so callers can use the WebView's history, as CommonWebViewActivity does on
     * back press.
     */
    val internalWebView: WebView = WebView(builder.activity)

    /**
     * Without a delegate from the builder, the base class leaves every hook a no-op that
     * intercepts nothing.
     */
    private val delegate: BcWebClientDelegate = builder.webClientDelegate ?: BcWebClientDelegate()

    private val rootLayout = FrameLayout(builder.activity)

    /**
     * With max set to 100, the bar takes WebChromeClient's 0–100 progress values as they are.
     */
    private val indicator: ProgressBar? = if (builder.enableIndicator) {
        ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            builder.indicatorColor?.let { progressTintList = ColorStateList.valueOf(it) }
        }
    } else {
        null
    }

    /**
     * The error view is inflated on the first main-frame failure, then only shown or hidden
     * afterwards.
     */
    private var errorView: View? = null

    // 当前这次加载中主页面是否出错，出错时加载结束后显示网络错误布局
    private var mainFrameError = false

    init {
        initWebView()
        // The views are added in this order so the indicator, and later the error view, draw above
        // the WebView.
        rootLayout.addView(internalWebView, FrameLayout.LayoutParams(MATCH, MATCH))
        indicator?.let {
            rootLayout.addView(it, FrameLayout.LayoutParams(MATCH, dp2px(2f), Gravity.TOP))
        }
        builder.parentView?.addView(rootLayout, ViewGroup.LayoutParams(MATCH, MATCH))
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView() {
        internalWebView.settings.javaScriptEnabled = true
        internalWebView.settings.domStorageEnabled = true
        // The objects are added before any page loads, so the first page already sees them under
        // the map's names.
        builder.javascriptObjectsProvider?.provideJavascriptObjectsMap()?.forEach { (name, obj) ->
            internalWebView.addJavascriptInterface(obj, name)
        }
        internalWebView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                return delegate.shouldInterceptRequest(this@BcWebView, request)
            }

            // Each new load starts clean, so an error from an earlier load does not carry over.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                mainFrameError = false
            }

            // The decision waits for the page to finish, so a failed main frame shows the overlay,
            // and a successful reload hides it.
            override fun onPageFinished(view: WebView, url: String?) {
                if (mainFrameError) showNetworkError() else hideNetworkError()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failures of subresources such as images or scripts are ignored; only the main
                // document counts.
                if (request.isForMainFrame) {
                    mainFrameError = true
                }
            }
        }
        internalWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                indicator?.progress = newProgress
                // For example, progress 40 shows the bar at 40%, and 100 hides it.
                indicator?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                delegate.onReceivedTitle(this@BcWebView, title)
            }

            override fun onCloseWindow(window: WebView) {
                delegate.onCloseWindow(this@BcWebView)
            }
        }
    }

    /**
     * 写入 cookie 后带着请求头加载 url
     */
    fun loadUrl(url: String) {
        // Each pair is set as a "name=value" cookie for this url, then flushed before the load
        // starts.
        builder.cookiesProvider?.provideCookiesMap()?.let { cookies ->
            val cookieManager = CookieManager.getInstance()
            cookies.forEach { (name, value) -> cookieManager.setCookie(url, "$name=$value") }
            cookieManager.flush()
        }
        // Headers are fetched again for every load, so a provider can return current values; a
        // null map sends none.
        internalWebView.loadUrl(url, builder.headersProvider?.provideHeadersMap() ?: emptyMap())
    }

    private fun showNetworkError() {
        // With no layout provider, a failed load shows no overlay.
        val provider = builder.networkErrorLayoutProvider ?: return
        if (errorView == null) {
            errorView = LayoutInflater.from(builder.activity)
                .inflate(provider.networkErrorLayout(), rootLayout, false).also { view ->
                    view.findViewById<View>(provider.reloadViewId())?.setOnClickListener {
                        // The overlay is hidden before the reload; if the reload fails too,
                        // onPageFinished shows it again.
                        hideNetworkError()
                        internalWebView.reload()
                    }
                    rootLayout.addView(view)
                }
        }
        errorView?.visibility = View.VISIBLE
    }

    private fun hideNetworkError() {
        errorView?.visibility = View.GONE
    }

    /**
     * 从 parentView 移除并销毁 WebView
     */
    fun onDestroy() {
        // The layout is detached first and emptied next, and the WebView is destroyed only once it
        // is out of the view tree.
        builder.parentView?.removeView(rootLayout)
        rootLayout.removeAllViews()
        internalWebView.destroy()
    }

    /**
     * Each setter returns the builder for chaining; options left unset stay null or false and turn
     * their feature off.
     */
    class Builder(internal val activity: Activity) {
        internal var parentView: ViewGroup? = null
        internal var enableIndicator = false
        internal var indicatorColor: Int? = null
        internal var cookiesProvider: BcWebViewCookiesProvider? = null
        internal var headersProvider: BcWebViewHeadersProvider? = null
        internal var networkErrorLayoutProvider: BcWebViewNetworkErrorLayoutProvider? = null
        internal var javascriptObjectsProvider: BcWebViewJavascriptObjectsProvider? = null
        internal var webClientDelegate: BcWebClientDelegate? = null

        fun parentView(parentView: ViewGroup) = apply { this.parentView = parentView }
        fun enableIndicator(enable: Boolean) = apply { enableIndicator = enable }
        fun indicatorColor(color: Int) = apply { indicatorColor = color }
        fun cookiesProvider(provider: BcWebViewCookiesProvider) = apply { cookiesProvider = provider }
        fun headersProvider(provider: BcWebViewHeadersProvider) = apply { headersProvider = provider }
        fun networkErrorLayoutProvider(provider: BcWebViewNetworkErrorLayoutProvider) =
            apply { networkErrorLayoutProvider = provider }

        fun javascriptObjectsProvider(provider: BcWebViewJavascriptObjectsProvider) =
            apply { javascriptObjectsProvider = provider }

        fun webClientDelegate(delegate: BcWebClientDelegate) = apply { webClientDelegate = delegate }

        fun build() = BcWebView(this)
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT

        /**
         * 清除 CacheWebView 的缓存
         */
        @JvmStatic
        fun clearWebViewCache() {
            // This acts on the library's shared interceptor, not on any one BcWebView.
            WebViewCacheInterceptorInst.getInstance().clearCache()
        }
    }
}
