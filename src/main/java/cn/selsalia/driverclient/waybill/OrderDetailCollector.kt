/*
 * Relays each order-detail ApiResult unchanged into the view model's orderDetailInfo, so the
 * upstream flow waits until that emit returns.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.OrderInfo

import kotlinx.coroutines.flow.FlowCollector

class OrderDetailCollector(private val viewModel: WayBillViewModel) : FlowCollector<ApiResult<OrderInfo>> {
    override suspend fun emit(value: ApiResult<OrderInfo>) {
        viewModel.orderDetailInfo.emit(value)
    }
}
