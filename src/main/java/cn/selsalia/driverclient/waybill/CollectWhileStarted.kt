/*
 * Collects a shared flow with a ConfirmLoadFlowCollector, restarting collection each time the
 * owner reaches the given lifecycle state.
 */
package cn.selsalia.driverclient.waybill

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableSharedFlow

@Suppress("UNCHECKED_CAST")
internal suspend fun <T> collectWhileStarted(owner: LifecycleOwner, state: Lifecycle.State, flow: MutableSharedFlow<T>, activity: ConfirmLoadActivity) {
    owner.repeatOnLifecycle(state) {
        // The cast lets one collector handle a flow of any element type.
        flow.collect(ConfirmLoadFlowCollector<T>(flow as MutableSharedFlow<Any?>, this, activity))
    }
}
