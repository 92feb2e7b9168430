/*
 * Launches a coroutine that collects the shared flow within the fragment's view lifecycle and
 * feeds every value to BindApplyFragmentLaunchAndCollectInlined1Collector, returning the launched
 * Job.
 */
package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

inline fun <T : Any> CoroutineScope.BindApplyFragmentLaunchAndCollectInlined1(
    flow: MutableSharedFlow<T>,
    fragment: Fragment,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    bindFragment: BindApplyFragment
) = launch {
    // Collection is cancelled below minActiveState and restarted when the lifecycle climbs back,
    // and viewLifecycleOwner throws if the fragment has no view when this runs.
    flow.flowWithLifecycle(
        fragment.viewLifecycleOwner.lifecycle,
        minActiveState
    ).collect(BindApplyFragmentLaunchAndCollectInlined1Collector(flow, this, bindFragment))
}
