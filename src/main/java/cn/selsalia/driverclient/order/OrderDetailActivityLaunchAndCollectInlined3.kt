/*
 * Hides the activity's loading indicator and hands each ApiResult from the flow to handleResult,
 * collecting only while the lifecycle condition holds and starting collection again when it
 * returns.
 */
package cn.selsalia.driverclient.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class OrderDetailActivityLaunchAndCollectInlined3(private val owner: LifecycleOwner,
        private val minActiveState: Lifecycle.State, private val flow: MutableSharedFlow<Any>,
        private val activity: OrderDetailActivity) {
  internal suspend fun run() {
    // Collects only while the owner's lifecycle is at least minActiveState
    owner.repeatOnLifecycle(minActiveState) {
      flow.collect(object : FlowCollector<Any> {
        override suspend fun emit(it: Any) {
          // With a replay buffer, the newest cached value is handled instead of it and then
          // cleared, so a restarted collection does not receive it again; a value that is not an
          // ApiResult throws ClassCastException.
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
      })
    }
  }

}
