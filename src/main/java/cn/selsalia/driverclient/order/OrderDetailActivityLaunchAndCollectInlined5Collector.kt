/*
 * Hides the loading indicator for each collected ApiResult and gives handleResult a callback that
 * dismisses the activity's custom dialog.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class OrderDetailActivityLaunchAndCollectInlined5Collector(private val flow: MutableSharedFlow<Any>,
        private val scope: CoroutineScope, private val activity: OrderDetailActivity) :
        FlowCollector<Any> {
  override suspend fun emit(it: Any) {
    // With replay enabled, the newest cached value is handled and then the cache is reset; for
    // example, with replay 1, emitting B leaves the cache as [B], B is handled, and the cache
    // becomes empty.
    if (flow.replayCache.isNotEmpty()) {
      activity.hideLoading()
      (flow.replayCache.last() as ApiResult<Any>).handleResult({
        activity.dismissCustomDialog()
      })
      flow.resetReplayCache()
    } else {
      activity.hideLoading()
      (it as ApiResult<Any>).handleResult({
        activity.dismissCustomDialog()
      })
    }
  }

}
