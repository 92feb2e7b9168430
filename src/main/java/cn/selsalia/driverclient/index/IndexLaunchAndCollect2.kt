/*
 * Feeds each value of the shared flow to an IndexLaunchAndCollect2Collector while the fragment's
 * view lifecycle stays at or above minActiveState.
 */
package cn.selsalia.driverclient.index

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun CoroutineScope.indexLaunchAndCollect2(
    flow:MutableSharedFlow<Any?>,
    fragment:Fragment,
    minActiveState: Lifecycle.State,
    indexFragment: IndexFragment
){
    // This call never returns on its own, because a shared flow never completes; collection stops
    // when the view lifecycle drops below minActiveState and restarts when it returns.
    flow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, minActiveState)
        .collect(IndexLaunchAndCollect2Collector(flow, this, indexFragment))
}
