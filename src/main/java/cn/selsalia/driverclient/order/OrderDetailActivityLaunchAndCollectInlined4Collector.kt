/*
 * Handles each value collected from the flow by hiding the activity's loading indicator and
 * passing the value as an ApiResult to handleResult.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class OrderDetailActivityLaunchAndCollectInlined4Collector(private val flow: MutableSharedFlow<Any>,
        private val scope: CoroutineScope, private val activity: OrderDetailActivity) :
        FlowCollector<Any> {
  override suspend fun emit(it: Any) {
    // If the replay cache is not empty, the newest cached value is handled instead of it and then
    // cleared, so later restarts do not replay it.
    if (flow.replayCache.isNotEmpty()) {
      activity.hideLoading()
      (flow.replayCache.last() as ApiResult<Any>).handleResult({
      })
      flow.resetReplayCache()
    } else {
      activity.hideLoading()
      (it as ApiResult<Any>).handleResult({
      })
    }
  }

}
