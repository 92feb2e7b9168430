/*
 * Uploads tracking events: each call builds an UploadLogBody from the event type, optional waybill
 * number, message and optional platform, then collects the flow returned by
 * RemoteDataSource.uploadLog on the IO dispatcher and logs either a success line or the error
 * message. The two overloads differ only in scope, one bound to a LifecycleOwner and one to
 * GlobalScope.
 */
package cn.selsalia.driverclient.common

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.UploadLogBody
import cn.selsalia.driverclient.net.RemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述：打点工具
 */
object AnalyticsUtil {

    fun trackEvent(owner: LifecycleOwner, operateType: Int, waybillNo: String?, message: String, reportPlatform: Int? = null) {
        // Because lifecycleScope is cancelled when the owner is destroyed, an upload still in
        // flight is dropped if the screen closes first.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            val uploadLogBody = UploadLogBody(waybillNo, message, operateType, reportPlatform = reportPlatform)
            RemoteDataSource.uploadLog(uploadLogBody)
                .collect {
                    it.handleResult({
                        Log.e("trackEvent", "${message}，埋点成功")
                    }, errorAction = {
                        Log.e("trackEvent", it.message)
                    })
                }
        }
    }


    fun trackEvent(operateType: Int, waybillNo: String?, message: String, reportPlatform: Int? = null) {
        // GlobalScope is tied to no lifecycle, so this overload needs no owner and the upload
        // keeps running after any screen closes.
        GlobalScope.launch(Dispatchers.IO) {
            val uploadLogBody = UploadLogBody(waybillNo, message, operateType, reportPlatform = reportPlatform)
            RemoteDataSource.uploadLog(uploadLogBody)
                .collect {
                    // Here the result is handled on the main thread, while the owner overload
                    // handles it on IO.
                    withContext(Dispatchers.Main) {
                        it.handleResult({
                            Log.e("trackEvent", "${message}，埋点成功")
                        }, errorAction = {
                            Log.e("trackEvent", it.message)
                        })
                    }
                }
        }
    }
}
