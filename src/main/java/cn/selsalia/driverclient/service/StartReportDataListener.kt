/*
 * Callback for starting data-platform reporting, tracked as a LOAD event. On failure it schedules
 * a restart event on the service's mDataPlatformHandler five seconds later and records the
 * failure. On success it records the reply as JSON, sets the report state to START, and then
 * schedules the next report through delayReportDataPlatform. The send and resume listeners also
 * call delayReportDataPlatform.
 */
package cn.selsalia.driverclient.service

import android.util.Log

import cn.selsalia.driverclient.common.AnalyticsUtil
import cn.selsalia.driverclient.common.event.CODE_START_RESTART
import cn.selsalia.driverclient.common.event.EventMessage
import cn.selsalia.driverclient.enums.LogReportPlatformEnum
import cn.selsalia.driverclient.enums.WaybillLocationStateEnum

import com.android.szzl.locationsdk.interfaces.OnResultListener
import com.blankj.utilcode.util.GsonUtils

import org.greenrobot.eventbus.EventBus

class StartReportDataListener(private val service: ReportLocationForegroundService) : OnResultListener {
    override fun onFailure(p0: String?, p1: String?) {
        Log.d("post_spt_data", "start onFailure: $p0 with: $p1")
        // Retry starting the data platform report after 5 seconds
        service.mDataPlatformHandler.postDelayed({
            // The retry goes out as event CODE_START_RESTART on the default EventBus rather than as a direct
            // call on the service.
            val msg = EventMessage<Any?>(CODE_START_RESTART, null)
            // The post happens inside the Runnable, so it runs on the handler's thread after the
            // delay, not at failure time.
            EventBus.getDefault().post(msg)
        }, 5000)
        // Tracking runs right away, before the delayed retry fires.
        AnalyticsUtil.trackEvent(LocationTypeEnum.LOAD.type, service.curWaybillInfo?.number,
            "大数据平台装车失败，onFailure: start location failure $p0 $p1, 5秒后重试", LogReportPlatformEnum.BIGDATA_PLATFORM.method)
    }

    override fun onSuccess(p0: Map<String, String>?) {
        Log.d("post_spt_data", "start onSuccess: post success")
        AnalyticsUtil.trackEvent(LocationTypeEnum.LOAD.type, service.curWaybillInfo?.number,
            "大数据平台装车成功，onSuccess: start location success${GsonUtils.toJson(p0)}", LogReportPlatformEnum.BIGDATA_PLATFORM.method)
        // The state is set to START before the next report is scheduled.
        service.updateReportState(WaybillLocationStateEnum.START.method)
        service.delayReportDataPlatform()
    }
}
