/*
 * Collects the shared flow only while the fragment's view lifecycle is at least minActiveState,
 * and passes each value to a new collector.
 */
package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class BindApplyCollect4(
   private val flow: MutableSharedFlow<Any>,
   private val fragment: Fragment,
   private val minActiveState: Lifecycle.State,
   private val bindFragment: BindApplyFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
    // Reading viewLifecycleOwner throws when the fragment has no view, so invoke must run while
    // the view exists.
    flow.flowWithLifecycle(
        fragment.viewLifecycleOwner.lifecycle,
        minActiveState
    ).collect(BindApplyFragmentLaunchAndCollectInlined4Collector(flow, scope, bindFragment))
    }
}
