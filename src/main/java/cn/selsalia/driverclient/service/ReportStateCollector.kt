/*
 * Collects the server reply to a track report and stores its status in the service's current
 * waybill. For a STOP status, it also cancels the platform timer and destroys the service once the
 * data-platform stop has a result.
 */
package cn.selsalia.driverclient.service

import android.util.Log
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.enums.WaybillLocationStateEnum
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.flow.FlowCollector

class ReportStateCollector<T>(private val service: ReportLocationForegroundService, private val status:Int): FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        service.curWaybillInfo?.trackReportStatus = status
        Log.i("post_spt","status:${status} ${GsonUtils.toJson(value)}")
        // A non-null mDataPlatformStopSuc means the stop listener already finished, whether it
        // succeeded or failed.
        if (status == WaybillLocationStateEnum.STOP.method && service.mDataPlatformStopSuc != null) {
            service.cancelReportPlatformTimer()
            service.destroyAll()
        }
    }
}
