/*
 * Passes each ApiResult holding a list of message strings straight into the view model's
 * orderMessageList, one emit per value.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class OrderMessageCollector(
    private val viewModel: WayBillViewModel
) : FlowCollector<ApiResult<List<String>>> {
    override suspend fun emit(value: ApiResult<List<String>>) {
        viewModel.orderMessageList.emit(value)
    }
}
