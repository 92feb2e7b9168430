/*
 * Forwards each punch-out ApiResult that a flow delivers into the view model's punchOutResult
 * stream for its observers.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class PunchOutCollector(private val viewModel: WayBillViewModel)
    : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.punchOutResult.emit(value)
    }
}
