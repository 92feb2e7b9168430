package cn.selsalia.driverclient.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import cn.selsalia.driverclient.mine.home.OpenBgLocationDialog
import cn.selsalia.driverclient.mine.home.OpenLocationSwitchDialog
import cn.selsalia.driverclient.utils.requestBackgroundLocation
import cn.selsalia.driverclient.utils.requestLocationPerm

/**
 * The home screen's binding to [ReportingLocationService]: hands it the [ReportingLocationService.PermissionCallback],
 * which starts its query, and answers what it misses (1 GPS, 2 location permission, 3 background
 * location) with the matching prompt; once given, the service tries again.
 */
class ReportingLocationConnection(private val activity: FragmentActivity) : ServiceConnection {
    var service: ReportingLocationService? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val service = (binder as? ReportingLocationService.MyBinder)?.getService()?.also { service = it } ?: return
        service.setPermissionCallback(object : ReportingLocationService.PermissionCallback {
            override fun callback(source: Int) {
                when (source) {
                    1 -> OpenLocationSwitchDialog(okClickListener = { service.reTry() }).show(activity.supportFragmentManager)
                    2 -> requestLocationPerm(activity) { _, _ -> service.reTry() }
                    3 -> requestBackgroundLocation(activity, { _, _ ->
                        OpenBgLocationDialog { service.reTry() }.show(activity.supportFragmentManager)
                    }) { _, _ -> service.reTry() }
                }
            }
        })
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}
