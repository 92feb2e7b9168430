/*
 * Collects a shared flow only while the owner fragment's view lifecycle is at least
 * minActiveState, passing each value to an IndexLaunchAndCollect5Collector. The call suspends
 * until the view lifecycle is destroyed or the calling coroutine is cancelled, so it needs a
 * coroutine of its own.
 */
package cn.selsalia.driverclient.index

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 在Fragment视图的生命周期内收集flow
 */
suspend fun <T> CoroutineScope.indexLaunchAndCollect5(
    flow: MutableSharedFlow<T>, owner: Fragment, minActiveState: Lifecycle.State,
    indexFragment: IndexFragment
) {
    // viewLifecycleOwner can only be read while the fragment has a view; Fragment throws
    // IllegalStateException otherwise.
    return owner.viewLifecycleOwner.lifecycle.run {
        val lifecycleFlow: Flow<T>  = flow.flowWithLifecycle(this, minActiveState)
        // The collector receives the raw flow as well as the lifecycle-bound one, so it can
        // inspect that flow's replay cache.
        val indexLaunchAndCollect5Collector: IndexLaunchAndCollect5Collector<T> = IndexLaunchAndCollect5Collector(flow, this@indexLaunchAndCollect5, indexFragment)
        lifecycleFlow.collect(indexLaunchAndCollect5Collector)
    }
}
