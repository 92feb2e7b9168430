/*
 * Runs OrderDetailActivityLaunchAndCollectInlined5Block in a fresh scope each time owner's
 * lifecycle reaches minActiveState, so each restart gets a new collector, and the old one is
 * cancelled when the lifecycle falls below that state.
 */
package cn.selsalia.driverclient.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableSharedFlow

internal class OrderDetailActivityLaunchAndCollectInlined5(private val owner: LifecycleOwner,
        private val minActiveState: Lifecycle.State, private val flow: MutableSharedFlow<Any>,
        private val activity: OrderDetailActivity) {
  internal suspend fun run() {
    // repeatOnLifecycle invoked on the lifecycle of the owner
    owner.repeatOnLifecycle(minActiveState) {
      OrderDetailActivityLaunchAndCollectInlined5Block(flow, activity).run(this)
    }
  }

}
