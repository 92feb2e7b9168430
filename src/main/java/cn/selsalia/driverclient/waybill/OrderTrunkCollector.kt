/*
 * Pushes each trunk-info list result, as received, into the view model's trunkList, suspending the
 * upstream flow until that emit completes.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo

import kotlinx.coroutines.flow.FlowCollector

class OrderTrunkCollector(private val viewModel: WayBillViewModel) : FlowCollector<ApiResult<List<TransportTrunkInfo>>> {
    override suspend fun emit(value: ApiResult<List<TransportTrunkInfo>>) {
        viewModel.trunkList.emit(value)
    }
}
