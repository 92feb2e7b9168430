/*
 * Punches out from the activity's current location. If mMapLocation exists and has errorCode 0,
 * its latitude and longitude go to punchOut; otherwise the user sees a toast and the error is
 * logged.
 */
package cn.selsalia.driverclient.waybill

import android.util.Log
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.bean.PunchOutBody

private class PunchOutLocationAction(private val activity: WaybillDetailActivity) : () -> Unit {
    override fun invoke() {

        //已获取位置信息
        if (activity.mMapLocation != null && activity.mMapLocation?.errorCode == 0) {

            PunchOutBody(
                activity.mMapLocation?.latitude, activity.mMapLocation?.longitude
            ).let { body ->
                activity.punchOut(body)
            }

        } else {

            showShortToast("定位信息获取失败，请打开手机定位并重试")
            // This branch is also reached when mMapLocation is null, so the safe call is needed.
            Log.i(activity.getTAG(), "爆仓打卡定位失败: " + activity.mMapLocation?.errorInfo)
        }
    }
}
