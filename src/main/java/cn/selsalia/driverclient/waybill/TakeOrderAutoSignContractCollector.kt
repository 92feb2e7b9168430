/*
 * Forwards each auto-sign contract result from a flow into the view model's autoSignContractResult
 * stream.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * 司机自动签章的 true/false 结果
 */
class TakeOrderAutoSignContractCollector(private val viewModel: WayBillViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    /**
     * Passes every result through unchanged, errors included.
     */
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.autoSignContractResult.emit(value)
    }
}
