/*
 * Forwards every order-list ApiResult unchanged into the view model's orderList, one emit per
 * upstream value, with nothing filtered or merged.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.OrderResponse

import kotlinx.coroutines.flow.FlowCollector

class OrderListCollector(private val viewModel: WayBillViewModel) : FlowCollector<ApiResult<OrderResponse>> {
    override suspend fun emit(value: ApiResult<OrderResponse>) {
        viewModel.orderList.emit(value)
    }
}
