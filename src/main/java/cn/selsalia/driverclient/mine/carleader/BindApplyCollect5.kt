/*
 * Collects the shared flow while the fragment's view lifecycle is at least minActiveState, and
 * hands each value to BindApplyCollect5Collector, which reads it as ApiResult<AuthStatus>.
 */
package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class BindApplyCollect5(
  private val flow: MutableSharedFlow<Any>,
  private val fragment: Fragment,
  private val minActiveState: Lifecycle.State,
  private val bindFragment: BindApplyFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
    // Collection stops when the lifecycle drops below that state and restarts when it rises again.
    flow.flowWithLifecycle(
        fragment.viewLifecycleOwner.lifecycle,
        minActiveState
    ).collect(BindApplyCollect5Collector<Any>(flow, scope, bindFragment))
    }
}
