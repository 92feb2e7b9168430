/*
 * Copies each loading confirmation result into the view model's confirmLoadingResult, one at a
 * time, in the order the flow emits them.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmLoadingCollector(private val viewModel: WayBillViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.confirmLoadingResult.emit(value)
    }
}
