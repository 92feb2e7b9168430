/*
 * Completes load confirmation with tracking: it toasts success, records an analytics event for the
 * waybill number, sets RESULT_OK, starts the foreground service and finishes.
 */
package cn.selsalia.driverclient.waybill

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import cn.selsalia.driverclient.common.AnalyticsUtil
import cn.selsalia.driverclient.service.LocationTypeEnum
import cn.selsalia.driverclient.utils.showShortToast

internal class ConfirmLoadTrackingAction(
    private val activity: ConfirmLoadActivity
) : () -> Unit {
    override fun invoke() {
        showShortToast("确认装货成功")
        // The event is logged before finish, while the activity is still available as the
        // lifecycle owner.
        AnalyticsUtil.trackEvent(
            activity as LifecycleOwner,
            LocationTypeEnum.LOAD.type,
            activity.mWaybillInfo.number,
            "收到装车成功返回，开启轨迹上报服务"
        )
        activity.setResult(Activity.RESULT_OK)
        activity.startForeGroundService()
        activity.finish()
    }
}
