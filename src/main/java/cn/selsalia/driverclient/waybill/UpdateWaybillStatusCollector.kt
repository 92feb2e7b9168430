/*
 * Forwards each Boolean ApiResult of the waybill status update to the view model's
 * updateWaybillStatus, in the order received.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateWaybillStatusCollector(private val viewModel: WayBillViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.updateWaybillStatus.emit(value)
    }
}
