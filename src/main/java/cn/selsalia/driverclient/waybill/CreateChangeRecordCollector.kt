/*
 * Relays each change-record creation result, whose data is an Int, to the view model's
 * createWaybillChangeRecord unchanged.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class CreateChangeRecordCollector(private val viewModel: WayBillViewModel) :
    FlowCollector<ApiResult<Int>> {
    override suspend fun emit(value: ApiResult<Int>) {
        viewModel.createWaybillChangeRecord.emit(value)
    }
}
