/*
 * Forwards each transport-driver list result unchanged to the view model's driverList, keeping no
 * state beyond the view model reference.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.TransportDriverInfo

import kotlinx.coroutines.flow.FlowCollector

class OrderTransportCollector(
    private val viewModel: WayBillViewModel
) : FlowCollector<ApiResult<List<TransportDriverInfo>>> {
    override suspend fun emit(value: ApiResult<List<TransportDriverInfo>>) {
        viewModel.driverList.emit(value)
    }
}
