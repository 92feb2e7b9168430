/*
 * Forwards each ApiResult string from the contract-signing request to the view model's
 * contractUrl, unchanged and in arrival order.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class TakeOrderSignContractCollector(private val viewModel: WayBillViewModel) :
    FlowCollector<ApiResult<String>> {
    override suspend fun emit(value: ApiResult<String>) {
        viewModel.contractUrl.emit(value)
    }
}
