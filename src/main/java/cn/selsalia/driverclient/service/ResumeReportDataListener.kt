/*
 * Callback for resuming data-platform reporting. A failure is only logged and tracked as a LOAD
 * event with the current waybill number. A success schedules the next report through
 * delayReportDataPlatform.
 */
package cn.selsalia.driverclient.service

import android.util.Log

import cn.selsalia.driverclient.common.AnalyticsUtil
import cn.selsalia.driverclient.enums.LogReportPlatformEnum

import com.android.szzl.locationsdk.interfaces.OnResultListener

class ResumeReportDataListener(private val service: ReportLocationForegroundService) : OnResultListener {
    /**
     * Unlike the send listener, a failure here schedules no further report.
     */
    override fun onFailure(p0: String?, p1: String?) {
        Log.d("post_spt_data", "resume onFailure: $p0 with: $p1")
        AnalyticsUtil.trackEvent(
            LocationTypeEnum.LOAD.type, service.curWaybillInfo?.number,
            "重启上报大数据平台失败，onFailure: resume location failure $p0 $p1, ", LogReportPlatformEnum.BIGDATA_PLATFORM.method)
    }

    override fun onSuccess(p0: Map<String, String>?) {
        Log.d("post_spt_data", "resume onSuccess: post success")
        service.delayReportDataPlatform()
    }
}
