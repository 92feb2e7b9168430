/*
 * For each ApiResult delivered by the shared flow, hides the activity's loading indicator and
 * passes the result to handleResult with an OrderInfoUpdater. If the replay cache holds entries,
 * its newest entry is used in place of the delivered value.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.order.bean.OrderInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class OrderDetailFlowCollector8(
    private val flow: MutableSharedFlow<ApiResult<OrderInfo>>,
    private val scope: CoroutineScope,
    private  val activity: OrderDetailActivity
) : FlowCollector<ApiResult<OrderInfo>> {
    override suspend fun emit(value: ApiResult<OrderInfo>) {
        // A cached result takes precedence and is handled only once
        if (flow.replayCache.isNotEmpty()) {
            val result = flow.replayCache.last()
            activity.hideLoading()
            result.handleResult(OrderInfoUpdater(result, activity))
            // With the cache cleared, the next delivery takes the else branch unless the flow has
            // cached it again. The value passed to this call is not handled in this branch.
            flow.resetReplayCache()
        } else {
            val result = value
            activity.hideLoading()
            result.handleResult(OrderInfoUpdater(result, activity))
        }
    }
}
