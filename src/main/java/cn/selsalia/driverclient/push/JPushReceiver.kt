/*
 * Handles push-service callbacks. On registration, it binds the new registration id to the server
 * record of the user saved in MMKV. Opened notifications are only logged. All network work runs in
 * a coroutine scope on the IO dispatcher that the receiver owns.
 */
package cn.selsalia.driverclient.push

import android.content.Context
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.net.RemoteDataSource
import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class JPushReceiver : JPushMessageService() {
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later registration
     * callbacks can still launch.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        LogUtils.iTag("wxm", "onRegister $registrationId")
        coroutineScope.launch {
            val userInfo = MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
            // Both a non-empty id and a saved user id are required, so nothing is sent before a
            // user is stored.
            if (!registrationId.isNullOrEmpty() && null != userInfo?.id) {
                // The empty collect() only runs the flow so the request is made. Its emitted
                // results are discarded.
                RemoteDataSource.bindJPushId(registrationId, userInfo.id!!).collect()
            }
        }
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        LogUtils.iTag("wxm", "onNotifyMessageOpened $message")
    }
}
