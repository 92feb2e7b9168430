/*
 * Runs an IndexLaunchAndCollect3Collector over the shared flow for as long as the fragment's view
 * lifecycle is at least minActiveState.
 */
package cn.selsalia.driverclient.index

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun CoroutineScope.indexLaunchAndCollect3(
    flow:MutableSharedFlow<Any?>,
    fragment:Fragment,
    minActiveState: Lifecycle.State,
    indexFragment: IndexFragment
){
    // Suspends until the caller's coroutine is cancelled, since a shared flow never completes; the
    // lifecycle state only pauses and restarts the collection.
    flow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, minActiveState)
        .collect(IndexLaunchAndCollect3Collector(flow, this, indexFragment))
}
