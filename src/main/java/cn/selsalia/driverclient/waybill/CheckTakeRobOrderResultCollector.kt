/*
 * Forwards each order check result unchanged to the view model's checkTakeRobOrderResult. The
 * upstream waits for each such emit to return before going on.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

import kotlinx.coroutines.flow.FlowCollector

internal class CheckTakeRobOrderResultCollector(
    private val viewModel: WayBillViewModel
) :
    FlowCollector<ApiResult<ContractSignStatus>> {
    override suspend fun emit(value: ApiResult<ContractSignStatus>) {
        viewModel.checkTakeRobOrderResult.emit(value)
    }
}
