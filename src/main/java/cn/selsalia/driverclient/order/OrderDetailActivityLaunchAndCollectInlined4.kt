/*
 * Starts collecting the flow each time owner's lifecycle reaches minActiveState by handing the new
 * scope to OrderDetailActivityLaunchAndCollectInlined4Block, and repeatOnLifecycle cancels that
 * collection whenever the lifecycle drops below the state.
 */
package cn.selsalia.driverclient.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableSharedFlow

internal class OrderDetailActivityLaunchAndCollectInlined4(private val owner: LifecycleOwner,
        private val minActiveState: Lifecycle.State, private val flow: MutableSharedFlow<Any>,
        private val activity: OrderDetailActivity) {
  internal suspend fun run() {
    owner.repeatOnLifecycle(minActiveState) {
      OrderDetailActivityLaunchAndCollectInlined4Block(flow, activity).run(this)
    }
  }

}
