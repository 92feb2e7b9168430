package cn.selsalia.driverclient.mine.mycar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun launchAndCollectInFragment(
    flow: MutableSharedFlow<ApiResult>,
    fragment: Fragment, minActiveState: Lifecycle.State,
    confirmFragment: ConfirmInfoFragment
) {
    // Tied to the view lifecycle rather than the fragment's, so collection stops once the view is
    // destroyed.
    flow.flowWithLifecycle(
        fragment.viewLifecycleOwner.lifecycle,
        minActiveState
    )

        .collect(object : FlowCollector<ApiResult> {
            override suspend fun emit(value: ApiResult) {
                // When the replay cache holds entries, value is ignored and only the newest cached
                // entry is handled.
                if (flow.replayCache.isNotEmpty()) {
                    /*缓存中有值时只处理最新的一个值，处理后清空缓存*/
                    val job = flow.replayCache.last()
                    job.handleResult(LaunchAndCollect1Action(confirmFragment, job))
                    // Emptied after handling so a later collection does not replay this result.
                    flow.resetReplayCache()
                    return
                }

                val job = value
                job.handleResult(LaunchAndCollect1Action(confirmFragment, job))
            }
        })
}

/**
 * Runs askUserIfEnablePickUpOrderAfterSaveInfoSuccess with the result it was built with.
 */
class LaunchAndCollect1Action(val confirmFragment: ConfirmInfoFragment, val job: ApiResult) : () -> Unit {
    override fun invoke() {
        confirmFragment.askUserIfEnablePickUpOrderAfterSaveInfoSuccess(job)
    }
}
