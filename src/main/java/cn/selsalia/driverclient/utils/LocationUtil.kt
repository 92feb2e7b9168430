/*
 * Runs a single high-accuracy AMap location fix and passes the result to one stored callback.
 * initLocation must be called first: it creates the client and keeps the context, FragmentManager
 * and LifecycleOwner as weak references. startLocation then checks location permission and the GPS
 * switch before starting the client. destroy releases the client and the callback. State for only
 * one caller is held at a time, and a later initLocation overwrites all of it.
 */
package cn.selsalia.driverclient.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.hjq.permissions.XXPermissions
import java.lang.ref.WeakReference

object LocationUtil {
    private var mLocationClient: AMapLocationClient? = null

    /**
     * These are lateinit, so calling startLocation before initLocation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContextWeakRef: WeakReference<Context>
    private lateinit var mFragmentManager: WeakReference<FragmentManager>
    private lateinit var mLifecycleOwner: WeakReference<LifecycleOwner>

    private var mLocationCallback: ((AMapLocation?) -> Unit)? = null

    fun initLocation(
        ctx: Context,
        fm: FragmentManager,
        owner: LifecycleOwner,
        locationCallback: ((AMapLocation?) -> Unit)?
    ) {
        mContextWeakRef = WeakReference(ctx)
        mFragmentManager = WeakReference(fm)
        mLifecycleOwner = WeakReference(owner)
        mLocationCallback = locationCallback

        mLocationClient = AMapLocationClient(ctx)
    }

    fun startLocation() {
        val context = mContextWeakRef.get() ?: return
        if (!XXPermissions.isGranted(context, permission_locations)) {
            // A missing permission only starts the request; no fix is taken now, and startLocation
            // must be called again after the user grants it.
            requestLocationPerm(context)
            return
        }
        if (!checkGpsIsOpen(context)) {
            showOpenGpsDialog()
            return
        }
        mLocationClient?.setLocationListener {
            mLocationCallback?.invoke(it)
            Log.i("wxm", "startLocation: ${it}")
        }
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationMode.Hight_Accuracy
        // Once mode makes the client stop after delivering one result for each startLocation call.
        option.isOnceLocation = true
        mLocationClient?.setLocationOption(option)
        mLocationClient?.startLocation()
    }

    fun stopLocation() {
        mLocationClient?.stopLocation()
    }

    fun destroy() {
        mLocationClient?.onDestroy()
        mLocationClient = null
        mLocationCallback = null
    }

    /** 弹窗，引导用户去开启 gps 开关 */
    private fun showOpenGpsDialog() {
        val context = mContextWeakRef.get() ?: return
        val manager = mFragmentManager.get() ?: return
        val owner = mLifecycleOwner.get() ?: return
        JsCommonDialog.Builder()
            .setTitle("精确定位服务未开启")
            .setContent("请前往系统的“设置”>“隐私”>“定位服务”，允许示例司机端访问精确位置信息。")
            .showNegativeButton(true)
            .setNegativeButtonText("取消")
            .setNegativeCallback {
                // Cancelling reports null to the callback, so callers must treat null as "no
                // location".
                mLocationCallback?.invoke(null)
            }
            .setPositiveButtonText("去开启")
            .setPositiveCallback {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // NEW_TASK is set because the stored context may not be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }.show(manager, owner)

    }
}
