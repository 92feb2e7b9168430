/*
 * Handles emitted results by hiding the loading indicator and passing each result to handleResult
 * with a TakeOrderAction. When a replayed result is cached, that one is handled instead.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class WaybillDetailActivityLaunchAndCollectDefault9Collector<
    T>(
    private val flow: MutableSharedFlow<ApiResult<*>>,
    private val scope: CoroutineScope,
    private val activity: WaybillDetailActivity,
) : FlowCollector<T> {
    public override suspend fun emit(`value`: T) {
        // A cached result takes precedence and is consumed once
        if (flow.replayCache.isNotEmpty()) {
            val result = flow.replayCache.last()
            activity.hideLoading()
            result.handleResult(TakeOrderAction(activity))
            // Clearing the cache stops a later emission or lifecycle restart from handling it
            // again. The incoming value is dropped: with cache [r1] and value r1, r1 is handled
            // once.
            flow.resetReplayCache()
            return Unit
        }
        activity.hideLoading()
        // The cast is unchecked against T, so a value that is not an ApiResult throws
        // ClassCastException.
        val result = value as ApiResult<*>
        result.handleResult(TakeOrderAction(activity))
    }
}
