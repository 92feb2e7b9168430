/*
 * Processes the server's reply to one location report. If the returned waybill has left both the
 * transport and received-order states, the waybill is dropped from the service's list and the
 * report service is stopped on the main thread. The same happens when the reply has no data and
 * carries code 1002020019. Any other reply leaves the service unchanged.
 */
package cn.selsalia.driverclient.service

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.WAYBILL_RECEIVED_ORDER
import cn.selsalia.driverclient.waybill.bean.WAYBILL_TRANSPORT
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ReportLocationResultCollector (private val service: ReportLocationForegroundService,
    private val waybillInfo: WaybillInfo,
) : FlowCollector<ApiResult<WaybillInfo>> {
    override suspend fun emit(value: ApiResult<WaybillInfo>) {
        // This is logged for every emitted result, including replies without data.
        LogUtils.aTag(ReportLocationUtil.TAG, "上报成功")
        val data = value.data
        if (data != null) {
            if (data.status != WAYBILL_TRANSPORT && data.status != WAYBILL_RECEIVED_ORDER) { // 停止上报运单
                val existWaybill =
                    service.mWaybillList.find { it.number == data.number }
                // find returns only the first waybill with that number, so only one entry is
                // removed.
                existWaybill?.run {
                    service.mWaybillList.remove(existWaybill)
                }
                withContext(Dispatchers.Main) {
                    service.stopReportService()
                }
            }
        } else if (value.code == 1002020019) {
            val existWaybill =
                service.mWaybillList.find { it.number == waybillInfo.number }
            existWaybill?.run {
                service.mWaybillList.remove(existWaybill)
            }
            withContext(Dispatchers.Main) {
                service.stopReportService()
            }
        }
    }

}
