/*
 * Copies each waybill-detail ApiResult that a flow emits into the view model's waybillInfo stream,
 * one emission per received value.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

import kotlinx.coroutines.flow.FlowCollector

class WaybillInfoCollector(private val viewModel: WayBillViewModel)
    : FlowCollector<ApiResult<WaybillInfo>> {
    override suspend fun emit(value: ApiResult<WaybillInfo>) {
        viewModel.waybillInfo.emit(value)
    }
}
