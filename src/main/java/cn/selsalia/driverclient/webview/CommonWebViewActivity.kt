/*
 * Hosts one BcWebView built by WebViewHelper in the screen's container. The delegate handed to it
 * connects page events back to the activity's title bar and result. Back presses go to the
 * WebView's history first, and onDestroy tears the WebView down.
 */
package cn.selsalia.driverclient.webview

import android.os.Bundle
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.databinding.CommonActivityCommonWebBinding
import cn.selsalia.driverclient.help.WebViewHelper

/**
 * 通用网页：标题取 "title_name"（没有时用网页自己的标题），加载 "load_data" 里的地址。
 * 页面做完（如合同签署完成）调用 window.close() 时以 RESULT_OK 关闭；用户返回则不带结果关闭。
 */
class CommonWebViewActivity : BaseActivity<CommonActivityCommonWebBinding>() {

    private var mWebView: BcWebView? = null

    override fun initView(savedInstanceState: Bundle?) {
        val titleName = intent.getStringExtra("title_name")
        if (!titleName.isNullOrEmpty()) {
            binding.titleViewCommonWeb.setTitleName(titleName)
        }
        binding.titleViewCommonWeb.setTitleBackListener { finish() }

        mWebView = WebViewHelper.buildWebView(this, binding.webContainer, object : WebViewHelper.BaseWebClientDelegate() {
            override fun onReceivedTitle(view: BcWebView, title: String?) {
                // A title from the extra always wins; the page title is used only when that extra
                // is empty and the page has a title.
                if (titleName.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    binding.titleViewCommonWeb.setTitleName(title)
                }
            }

            override fun onCloseWindow(view: BcWebView) {
                setResult(RESULT_OK)
                finish()
            }
        })
        intent.getStringExtra("load_data")?.let { mWebView?.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = mWebView?.internalWebView
        // Back walks the page history first; only on the first page does the activity itself go
        // back.
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared after destroying, so the activity keeps no reference to the
        // destroyed view.
        mWebView?.onDestroy()
        mWebView = null
    }
}
