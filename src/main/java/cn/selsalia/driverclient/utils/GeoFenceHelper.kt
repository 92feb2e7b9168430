/*
 * Wraps an AMap GeoFenceClient so a caller can watch one fence around a point and learn through
 * receiverCallback whether the device is inside it. initGeoFenceClient must run first: it
 * registers the receiver and creates the client, whose pending intent sends fence events to that
 * receiver. addGeoFence replaces any existing fence, and release undoes the setup; init calls
 * release first, so the receiver is never registered twice.
 */
package cn.selsalia.driverclient.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import com.amap.api.fence.GeoFenceClient
import com.amap.api.location.DPoint

class GeoFenceHelper(val receiverCallback: ((isInFence: Boolean) -> Unit)) {

    private var mGeoFenceClient: GeoFenceClient? = null

    private var mRegisteredContext: Context? = null

    private val mGeoFenceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The filter also admits connectivity broadcasts; this check drops them so only fence
            // events reach the callback.
            if (intent.action == "com.location.apis.geofencedemo.broadcast") {
                val bundle = intent.extras ?: return
                var isInFence = false
                //获取围栏行为：
                when (bundle.getInt("event")) {
                    4 -> {
                        isInFence = false
                        Log.i("zpl", "围栏定位失败!!")
                    }
                    1 -> {
                        isInFence = true
                        Log.i("zpl", "在围栏内!!")
                    }
                    2 -> {
                        isInFence = false
                        Log.i("zpl", "不在围栏内!!")
                    }
                    3 -> {
                        isInFence = true
                        Log.i("zpl", "围栏停留!!")
                    }
                    else -> {}
                }

                receiverCallback.invoke(isInFence)
            }
        }
    }

    fun initGeoFenceClient(context: Context) {
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        filter.addAction("com.location.apis.geofencedemo.broadcast")
        release()
        ContextCompat.registerReceiver(context, mGeoFenceReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // The context is kept so release unregisters from the same one.
        mRegisteredContext = context

        mGeoFenceClient = GeoFenceClient(context)
        mGeoFenceClient?.setActivateAction(7)
        mGeoFenceClient?.createPendingIntent("com.location.apis.geofencedemo.broadcast")
        mGeoFenceClient?.setGeoFenceListener { fenceList, errorCode, customId ->
            if (errorCode == 0) {
                Log.i("zpl", "添加围栏成功!!")
            } else {
                Log.i("zpl", "添加围栏失败!! errorCode:$errorCode")
                when (errorCode)
                {
                    17 -> {
                        Log.i("zpl", "相同的围栏已经存在，无需重复添加")
                    }
                    16 -> {
                        Log.i("zpl", "无可用地理围栏")

                    }
                }
            }
        }
    }

    fun addGeoFence(lat: Double?, lon: Double?, fence: Float) {

        // Without a prior initGeoFenceClient the client is null and this does nothing; a null
        // coordinate becomes 0.0.
        removeGeoFence()
        val position = DPoint()
        position.latitude = lat ?: 0.0
        position.longitude = lon ?: 0.0
        mGeoFenceClient?.addGeoFence(position, fence, "自有业务Id")
    }

    //删除所有围栏
    fun removeGeoFence() {
        mGeoFenceClient?.removeGeoFence()
    }

    //注销广播并释放围栏客户端
    fun release() {
        // Both fields are cleared, so repeated calls do nothing after the first.
        mRegisteredContext?.unregisterReceiver(mGeoFenceReceiver)
        mRegisteredContext = null
        mGeoFenceClient?.removeGeoFence()
        mGeoFenceClient = null
    }
}
