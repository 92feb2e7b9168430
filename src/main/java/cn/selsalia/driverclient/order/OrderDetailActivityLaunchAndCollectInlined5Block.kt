/*
 * Collects the shared flow with OrderDetailActivityLaunchAndCollectInlined5Collector and stays
 * suspended until the repeatOnLifecycle scope is cancelled, since a shared flow never completes.
 */
package cn.selsalia.driverclient.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class OrderDetailActivityLaunchAndCollectInlined5Block(private val flow: MutableSharedFlow<Any>,
        private val activity: OrderDetailActivity) {
  internal suspend fun run(scope: CoroutineScope) {
    flow.collect(OrderDetailActivityLaunchAndCollectInlined5Collector(flow, scope, activity))
  }

}
