package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shares contractUrl with TakeOrderSignContractCollector, so observers cannot tell the two apart.
 */
internal class TakeOrderAutoSignContractCollector(private val viewModel: WayBillViewModel) :
    FlowCollector<ApiResult<String>> {
    override suspend fun emit(value: ApiResult<String>) {
        viewModel.contractUrl.emit(value)
    }
}
