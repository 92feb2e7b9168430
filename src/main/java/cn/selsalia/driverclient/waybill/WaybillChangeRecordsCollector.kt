/*
 * Pushes each list of waybill change records, wrapped in an ApiResult, from a flow into the view
 * model's waybillChangeRecord stream for whatever observes it.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.WaybillChangeRecord

import kotlinx.coroutines.flow.FlowCollector

class WaybillChangeRecordsCollector(private val viewModel: WayBillViewModel)
    : FlowCollector<ApiResult<List<WaybillChangeRecord>>> {
    override suspend fun emit(value: ApiResult<List<WaybillChangeRecord>>) {
        viewModel.waybillChangeRecord.emit(value)
    }
}
