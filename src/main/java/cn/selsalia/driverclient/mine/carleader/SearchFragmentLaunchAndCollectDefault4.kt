/*
 * Collects a shared flow only while the fragment's view lifecycle is at least minActiveState,
 * passing each value to a SearchFragmentLaunchAndCollect4Collector built from the flow, the
 * caller's scope and the search fragment.
 */
package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchFragmentLaunchAndCollectDefault4(
    private val flow: MutableSharedFlow<Any?>,
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val searchFragment: SearchFragment
) {
    private suspend fun invokeSuspend(scope: CoroutineScope) {

        // Reading viewLifecycleOwner throws when the fragment has no view, so invoke this only
        // after the view is created.
        flow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, minActiveState).collect(
            SearchFragmentLaunchAndCollect4Collector(
                flow,
                scope,
                searchFragment
            )
        )
    }

    /**
     * A shared flow never completes, so this suspends until the calling coroutine is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        invokeSuspend(scope = scope)
    }
}
