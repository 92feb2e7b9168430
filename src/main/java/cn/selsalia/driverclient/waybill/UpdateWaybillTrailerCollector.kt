/*
 * Re-emits each Boolean ApiResult of the trailer update on uploadWaybillTrailerResult, so code
 * watching that property sees the outcome.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateWaybillTrailerCollector(private val viewModel: WayBillViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.uploadWaybillTrailerResult.emit(value)
    }
}
