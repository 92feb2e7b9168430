/*
 * Forwards each punch-out record list result unchanged to the view model's punchOutRecordList,
 * holding only the view model reference between calls.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.PunchOutRecord

import kotlinx.coroutines.flow.FlowCollector

class PunchOutRecordCollector(private val viewModel: WayBillViewModel) : FlowCollector<ApiResult<List<PunchOutRecord>>> {
    override suspend fun emit(value: ApiResult<List<PunchOutRecord>>) {
        viewModel.punchOutRecordList.emit(value)
    }
}
