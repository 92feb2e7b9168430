/*
 * Suspends while collecting the flow only while the owner is at least in minActiveState, and
 * restarts collection each time the owner returns to that state.
 */
package cn.selsalia.driverclient.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun LifecycleOwner.launchAndCollectIn(
    minActiveState: Lifecycle.State,
    flow: MutableSharedFlow<Any>,
    andCollectIn: LoginActivity
) {
    repeatOnLifecycle(minActiveState) {
        flow.collect { }
    }
}
