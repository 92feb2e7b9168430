/*
 * Handles the result of stopping the big-data platform report at unload. A failure increments the
 * service's retry count and re-posts the stop event after 5 seconds until five failures. After
 * that it records false, logs an analytics event and still stops the platform. A success records
 * true, sets isCancelSend, and then either stops the platform or destroys the service.
 */
package cn.selsalia.driverclient.service

import android.util.Log
import cn.selsalia.driverclient.common.AnalyticsUtil
import cn.selsalia.driverclient.common.event.CODE_STOP_REPORT_DATA
import cn.selsalia.driverclient.common.event.EventMessage
import cn.selsalia.driverclient.enums.LogReportPlatformEnum
import com.android.szzl.locationsdk.interfaces.OnResultListener
import com.blankj.utilcode.util.GsonUtils
import org.greenrobot.eventbus.EventBus

class StopReportDataPlatformListener(private val service: ReportLocationForegroundService): OnResultListener {
    override fun onFailure(p0: String?, p1: String?) {
        Log.d("post_spt_data","stop onFailure: $p0 with: $p1")
        // The count lives on the service, so it survives across retries. Failures 1–4 schedule
        // another try, and the fifth gives up.
        service.stopTryCount ++
        if (service.stopTryCount < 5) { //卸车
            // The retry is requested by posting CODE_STOP_REPORT_DATA on the service's handler,
            // not by calling the stop directly.
            service.mDataPlatformHandler.postDelayed({
                EventBus.getDefault().post(EventMessage<Any?>(CODE_STOP_REPORT_DATA, null))
            }, 5000) //5秒钟后再判断一次
        } else {
            service.mDataPlatformStopSuc = false
            AnalyticsUtil.trackEvent(LocationTypeEnum.UNLOAD.type, service.curWaybillInfo?.number, "大数据平台卸车失败，onFailure: start location failure, 重试超过5次，停止重试", LogReportPlatformEnum.BIGDATA_PLATFORM.method)
            service.stopLocationPlatform() //没成功也继续执行平台的关闭
        }
    }

    override fun onSuccess(p0: MutableMap<String, String>?) {
        Log.d("post_spt_data","stop onSuccess: post success")
        service.mDataPlatformStopSuc = true
        AnalyticsUtil.trackEvent(LocationTypeEnum.UNLOAD.type, service.curWaybillInfo?.number, "大数据平台卸车成功，onSuccess: start location success${GsonUtils.toJson(p0)}", LogReportPlatformEnum.BIGDATA_PLATFORM.method)
        ReportLocationForegroundService.isCancelSend = true
        // While mPlatformStopSuc is still null, the platform stop runs next. Once it holds a
        // value, this success ends the service with destroyAll.
        if (service.mPlatformStopSuc == null) {
            service.stopLocationPlatform() //成功了 继续执行平台的关闭
        }else{
            service.destroyAll()
        }
    }
}
