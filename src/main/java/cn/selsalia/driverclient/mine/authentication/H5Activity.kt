/*
 * Hosts a BcWebView inside the layout container and loads the URL passed under key_url. It applies
 * WBH5FaceVerifySDK settings to the inner WebView and forwards every activity result to that SDK.
 * The web view is destroyed and dropped when the activity is destroyed.
 */
package cn.selsalia.driverclient.mine.authentication

import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.databinding.ActivityH5Binding
import cn.selsalia.driverclient.webview.BcWebView
import cn.selsalia.driverclient.webview.WBH5FaceVerifySDK

class H5Activity: BaseActivity<ActivityH5Binding>() {
    private var mWebView: BcWebView? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The URL is null when the extra is absent, and then nothing is loaded.
        val url = intent.getStringExtra("key_url")
        Log.i(getTAG(), "H5Activity initView: $url")

        binding.titleViewH5.setTitleBackListener { finish() }
        mWebView = BcWebView.Builder(this).parentView(binding.flytContainer).build()
        // Settings are applied after the view is built and before any URL loads.
        setWebView()
        url?.let { mWebView?.loadUrl(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference afterwards makes any later mWebView?. call a no-op.
        mWebView?.onDestroy()
        mWebView = null
    }

    private fun setWebView() {
        mWebView?.let {
            WBH5FaceVerifySDK.getInstance().setWebViewSettings(it.internalWebView, applicationContext) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data)
    }
}
