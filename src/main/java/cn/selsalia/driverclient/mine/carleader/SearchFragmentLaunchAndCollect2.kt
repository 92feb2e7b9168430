/*
 * Collects a shared flow while the fragment's view is at least minActiveState, handing each value
 * to SearchFragmentLaunchAndCollect2Collector.
 */
package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun CoroutineScope.searchFragmentLaunchAndCollect2(
    flow: MutableSharedFlow<Any?>,
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    searchFragment: SearchFragment
) {
    // Below minActiveState the upstream collection is cancelled and later restarted, and collect
    // returns once the view lifecycle is destroyed.
    flow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, minActiveState)
        .collect(SearchFragmentLaunchAndCollect2Collector(flow,this,searchFragment))
}
