/*
 * Collects the string-result flow only while the owner's lifecycle is at least the given state.
 * repeatOnLifecycle cancels collection when the lifecycle falls below that state and starts it
 * again on re-entry.
 */
package cn.selsalia.driverclient.waybill

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.flow.MutableSharedFlow

class WaybillDetailActivityLaunchAndCollectDefault8(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: MutableSharedFlow<ApiResult<String>>,
    private val activity: WaybillDetailActivity,
) {
    public suspend fun collectWhileActive() {
        owner.repeatOnLifecycle(
            state = state
        ) {
            // A new collector is built for each restart and bound to that run's scope, so
            // cancelling the scope also ends collection.
            WaybillDetailActivityLaunchAndCollectDefault8Collect(
                flow = flow,
                activity = activity
            ).collectIn(scope = this)
        }
    }
}
