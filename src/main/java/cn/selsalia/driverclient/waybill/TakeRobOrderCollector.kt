/*
 * Forwards each ContractSignStatus ApiResult produced by the takeRobOrder request into the view
 * model's contractSignStatus, unchanged, whatever the outcome of the request.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

import kotlinx.coroutines.flow.FlowCollector

internal class TakeRobOrderCollector(private val viewModel: WayBillViewModel) :
    FlowCollector<ApiResult<ContractSignStatus>> {
    override suspend fun emit(value: ApiResult<ContractSignStatus>) {
        viewModel.contractSignStatus.emit(value)
    }
}
