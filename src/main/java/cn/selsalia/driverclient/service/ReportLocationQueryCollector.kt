/*
 * Handles the result of a waybill query on the main thread. A missing or empty list stops the
 * report service. Otherwise the service's waybill list is replaced, platform reporting is started
 * for each in-transport waybill, and location updates begin. It reads and writes fields of
 * ReportLocationForegroundService directly, so curWaybillInfo ends up as the last in-transport
 * waybill in the list.
 */
package cn.selsalia.driverclient.service

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.enums.WaybillLocationStateEnum
import cn.selsalia.driverclient.waybill.bean.WAYBILL_TRANSPORT
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ReportLocationQueryCollector(private val service: ReportLocationForegroundService) : FlowCollector<ApiResult<List<WaybillInfo>>> {
    override suspend fun emit(value: ApiResult<List<WaybillInfo>>) {
        // All list changes and service calls below run on the main thread.
        withContext(Dispatchers.Main) {
            val data = value.data
            if (data.isNullOrEmpty()) {
                LogUtils.aTag(ReportLocationUtil.TAG, "当前账户下无已接单,运输中运单")
                service.stopReportService()
            } else {
                // Clear-then-add replaces the list instead of merging it, so waybills missing from
                // this result drop out.
                service.mWaybillList.run {
                    clear()
                    addAll(data)
                }
                data.forEach {
                    // 120: waybill in transit
                    if (it.status == WAYBILL_TRANSPORT) {
                        LogUtils.aTag(
                            ReportLocationUtil.TAG,
                            "查询到在途运单${it.number}，开始上报位置信息"
                        )
                        service.curWaybillInfo = it
                        // When either stop-success field is set, a waybill is re-reported only
                        // while its trackReportStatus still equals NONE; when both are null,
                        // reporting always starts.
                        if (service.mPlatformStopSuc != null || service.mDataPlatformStopSuc != null) {
                            val hasNotStop =
                                service.curWaybillInfo?.trackReportStatus == WaybillLocationStateEnum.NONE.method
                            if (hasNotStop) {
                                service.reportLocationPlatform()
                            }
                        } else {
                            service.reportLocationPlatform()
                        }
                    }

                }
                // This runs once after the loop whenever the list is non-empty, even if no waybill
                // had the transport status.
                service.startLocation()
            }

        }

    }
}
