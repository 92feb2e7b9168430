/*
 * Reports the outcome of cancelling a waybill's location reporting on the big-data platform,
 * acting as the location SDK's result listener for a WaybillDetailActivity. Both outcomes are
 * logged and sent to AnalyticsUtil under the unload location type, tagged with the activity's
 * waybill number. Only success changes shared state, by raising the static isCancelSend flag on
 * ReportLocationForegroundService.
 */
package cn.selsalia.driverclient.waybill

import android.util.Log

import cn.selsalia.driverclient.common.AnalyticsUtil
import cn.selsalia.driverclient.enums.LogReportPlatformEnum
import cn.selsalia.driverclient.service.LocationTypeEnum
import cn.selsalia.driverclient.service.ReportLocationForegroundService

import com.android.szzl.locationsdk.interfaces.OnResultListener
import com.blankj.utilcode.util.GsonUtils

internal class ClosePlatformWaybillCallback(
    private val activity: WaybillDetailActivity
) : OnResultListener{
    /**
     * Failure only logs and tracks the SDK's code and message, leaving isCancelSend unchanged.
     */
    override fun onFailure(code: String?, message: String?) {
        Log.d(
            "post_spt_data",
            "cancel onFailure: $code with: $message"
        )
        // The waybill number is null when the activity has no mWaybillInfo.
        AnalyticsUtil.trackEvent(
            activity,
            LocationTypeEnum.UNLOAD.type,
            activity.mWaybillInfo?.number,
            "大数据取消运单失败，onFailure: cancel location failure $code $message",
            LogReportPlatformEnum.BIGDATA_PLATFORM.method
        )
    }

    /**
     * The SDK's result map is serialized to JSON into the tracked message, so a null map is still
     * recorded.
     */
    override fun onSuccess(p0: MutableMap<String, String>?) {
        Log.d(
            "post_spt_data",
            "cancel onSuccess: post success"
        )
        //取消成功后，需要更改关闭持续上报的标志
        AnalyticsUtil.trackEvent(
            activity,
            LocationTypeEnum.UNLOAD.type,
            activity.mWaybillInfo?.number,
            "大数据平台取消运单成功，onSuccess: cancel location success" +
                    GsonUtils.toJson(p0),
            LogReportPlatformEnum.BIGDATA_PLATFORM.method
        )
        ReportLocationForegroundService.isCancelSend = true
    }
}
