package cn.selsalia.driverclient.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * 微众银行 H5 刷脸：设置好承载刷脸页面的 WebView；页面要求上传视频时打开前置摄像头录像，
 * 录好的视频经 [receiveH5FaceVerifyResult] 交回页面。
 */
class WBH5FaceVerifySDK private constructor() {

    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun setWebViewSettings(webView: WebView, context: Context) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // 刷脸页面据此识别在 App 内打开
        settings.userAgentString = settings.userAgentString + ";webank/h5face;webank/1.0"
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                val activity = view.context as? Activity ?: return false
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = filePathCallback
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra("android.intent.extras.CAMERA_FACING", 1)
                activity.startActivityForResult(intent, VIDEO_REQUEST)
                return true
            }
        }
    }

    /**
     * 录像结果交回页面；不是录像的请求时返回 false
     */
    fun receiveH5FaceVerifyResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != VIDEO_REQUEST) return false
        val callback = mFilePathCallback ?: return false
        mFilePathCallback = null
        callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        return true
    }

    companion object {
        private const val VIDEO_REQUEST = 0x11

        private val instance by lazy { WBH5FaceVerifySDK() }

        @JvmStatic
        fun getInstance(): WBH5FaceVerifySDK = instance
    }
}
