/*
 * Collects the shared flow into an IndexLaunchAndCollect1Collector, but only while the fragment's
 * view lifecycle is at least minActiveState.
 */
package cn.selsalia.driverclient.index

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun CoroutineScope.indexLaunchAndCollect1(
    flow:MutableSharedFlow<Any?>,
    fragment:Fragment,
    minActiveState: Lifecycle.State,
    indexFragment: IndexFragment
){
    // A shared flow never completes, so this suspends until the calling coroutine is cancelled,
    // pausing collection below minActiveState and restarting it above.
    flow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, minActiveState)
        .collect(IndexLaunchAndCollect1Collector(flow, this, indexFragment))
}
