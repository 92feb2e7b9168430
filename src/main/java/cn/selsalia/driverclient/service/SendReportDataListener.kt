/*
 * Callback for one data-platform location send. Both outcomes call delayReportDataPlatform, so the
 * report cycle continues whether or not the send went through. A failure is also logged and
 * tracked as a PASS event with the current waybill number.
 */
package cn.selsalia.driverclient.service

import android.util.Log

import cn.selsalia.driverclient.common.AnalyticsUtil
import cn.selsalia.driverclient.enums.LogReportPlatformEnum

import com.android.szzl.locationsdk.interfaces.OnResultListener

class SendReportDataListener(private val service: ReportLocationForegroundService) : OnResultListener {
    override fun onFailure(p0: String?, p1: String?) {
        Log.d("post_spt_data", "send onFailure: $p0 with: $p1")
        AnalyticsUtil.trackEvent(LocationTypeEnum.PASS.type, service.curWaybillInfo?.number,
            "上报大数据平台失败，onFailure: send location failure $p0 $p1, ", LogReportPlatformEnum.BIGDATA_PLATFORM.method)
        // Rescheduling on failure as well keeps one failed send from ending the cycle.
        service.delayReportDataPlatform()
    }

    override fun onSuccess(p0: Map<String, String>?) {
        Log.d("post_spt_data", "send onSuccess: post success")
        service.delayReportDataPlatform()
    }

}
