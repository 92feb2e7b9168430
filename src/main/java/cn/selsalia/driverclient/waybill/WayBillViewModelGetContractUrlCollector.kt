/*
 * Passes each contract URL result straight into the model's waybillContractUrl without filtering
 * or mapping it.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class WayBillViewModelGetContractUrlCollector(
    private val model: WayBillViewModel
) : FlowCollector<ApiResult<String>> {
    override suspend fun emit(value: ApiResult<String>) {
        model.waybillContractUrl.emit(value)
    }
}
