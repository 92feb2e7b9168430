/*
 * Collects the shared flow while the fragment's view lifecycle is at least minActiveState, and
 * sends each value to BindApplyCollect6Collector, which treats it as ApiResult<String>.
 */
package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class BindApplyCollect6(
  private val flow: MutableSharedFlow<Any>,
  private val fragment: Fragment,
  private val minActiveState: Lifecycle.State,
  private val bindFragment: BindApplyFragment
) {
    /**
     * Suspends for as long as the collection runs; cancelling the caller's coroutine ends it.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
    flow.flowWithLifecycle(
        fragment.viewLifecycleOwner.lifecycle,
        minActiveState
    ).collect(BindApplyCollect6Collector<Any>(flow, scope, bindFragment))
    }
}
