/*
 * Collects order-detail results into OrderDetailActivity only while owner is at least state, by
 * way of repeatOnLifecycle, which cancels collection below that state and starts it again above
 * it.
 */
package cn.selsalia.driverclient.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.OrderInfo
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun collectOrderDetailFlow6(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<OrderInfo>>,
    activity: OrderDetailActivity
) = owner.repeatOnLifecycle(state) {
    // Here this is the repeatOnLifecycle block's scope, and a new collector is built on each
    // restart.
    flow.collect(OrderDetailFlowCollector7(flow, this, activity))
}
