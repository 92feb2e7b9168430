package cn.selsalia.driverclient.mine.mycar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun launchAndCollectInFragmentHiding(
    flow: MutableSharedFlow<ApiResult>,
    fragment: Fragment, minActiveState: Lifecycle.State,
    confirmFragment: ConfirmInfoFragment
) {
    flow.flowWithLifecycle(
        fragment.viewLifecycleOwner.lifecycle,
        minActiveState
    )

        .collect(object : FlowCollector<ApiResult> {
            override suspend fun emit(value: ApiResult) {
                // A non-empty replay cache takes precedence over value: only its newest entry is
                // handled and older ones are dropped.
                if (flow.replayCache.isNotEmpty()) {
                    /*缓存中有值时只处理最新的一个值，处理后清空缓存*/
                    val job = flow.replayCache.last()
                    // Loading is hidden before the result is handled, on both paths.
                    confirmFragment.mActivity.hideLoading()
                    job.handleResult(LaunchAndCollect2Action(confirmFragment))
                    // Cleared so a later collection does not replay this result.
                    flow.resetReplayCache()
                    return
                }

                val job = value
                confirmFragment.mActivity.hideLoading()
                job.handleResult(LaunchAndCollect2Action(confirmFragment))
            }
        })
}

class LaunchAndCollect2Action(val confirmFragment: ConfirmInfoFragment) : () -> Unit {
    override fun invoke() {
    }
}
