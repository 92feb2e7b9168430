/*
 * Sends each waybill list result unchanged into the view model's
 * receiveAndTransferWaybillListResponse; since emit suspends, the source flow waits for each
 * value.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

import kotlinx.coroutines.flow.FlowCollector

class ReceiveAndTransportWaybillCollector(private val viewModel: WayBillViewModel) : FlowCollector<ApiResult<List<WaybillInfo>>> {
    override suspend fun emit(value: ApiResult<List<WaybillInfo>>) {
        viewModel.receiveAndTransferWaybillListResponse.emit(value)
    }
}
