/*
 * Collects the shared flow inside the scope that repeatOnLifecycle provides, and stays suspended
 * until that scope is cancelled because a shared flow never completes.
 */
package cn.selsalia.driverclient.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class OrderDetailActivityLaunchAndCollectInlined4Block(private val flow: MutableSharedFlow<Any>,
        private val activity: OrderDetailActivity) {
  internal suspend fun run(scope: CoroutineScope) {
    flow.collect(OrderDetailActivityLaunchAndCollectInlined4Collector(flow, scope, activity))
  }

}
