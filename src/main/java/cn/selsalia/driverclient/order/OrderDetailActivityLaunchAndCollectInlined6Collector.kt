/*
 * Hides the activity's loading indicator for each value from the flow and passes it as an
 * ApiResult to handleResult.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class OrderDetailActivityLaunchAndCollectInlined6Collector(private val flow: MutableSharedFlow<Any>,
        private val scope: CoroutineScope, private val activity: OrderDetailActivity) :
        FlowCollector<Any> {
  override suspend fun emit(it: Any) {
    if (flow.replayCache.isNotEmpty()) {
      activity.hideLoading()
      (flow.replayCache.last() as ApiResult<Any>).handleResult({
      })
      // Clearing the replay cache here keeps the value just handled from being delivered again to
      // a collector that starts later.
      flow.resetReplayCache()
    } else {
      activity.hideLoading()
      (it as ApiResult<Any>).handleResult({
      })
    }
  }

}
