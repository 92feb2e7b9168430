/*
 * Collects the waybill detail flow only while the owner's lifecycle is at least the given state.
 */
package cn.selsalia.driverclient.waybill

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun launchAndCollectRepeat(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: MutableSharedFlow<Any?>,
    activity: WaybillDetailActivity
) {
    owner.repeatOnLifecycle(state) {
        // Each restart creates a new collector bound to that run's coroutine scope.
        flow.collect(LaunchAndCollectCollector<Any>(flow, this, activity))
    }
}
