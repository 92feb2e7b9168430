package cn.selsalia.driverclient.mine.mycar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Suspends until owner is destroyed. Collection restarts each time the lifecycle reaches
 * minActiveState and is cancelled when it drops below.
 */
suspend fun launchAndCollectInLifecycle(
    owner: LifecycleOwner, minActiveState: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult>, fragment: ConfirmInfoFragment
) {
    owner.repeatOnLifecycle(minActiveState) {
        flow.collect(object : FlowCollector<ApiResult> {
            override suspend fun emit(value: ApiResult) {
                if (flow.replayCache.isNotEmpty()) {
                    /*缓存中有值时只处理最新的一个值，处理后清空缓存*/
                    val job = flow.replayCache.last()

                    fragment.mActivity.hideLoading()
                    job.handleResult(LaunchAndCollect4Action(job, fragment))
                    // Cleared after handling so the next restart of collection does not replay the
                    // same result.
                    flow.resetReplayCache()
                    return
                }

                val job = value
                fragment.mActivity.hideLoading()
                job.handleResult(LaunchAndCollect4Action(job, fragment))
            }
        })
    }
}

/**
 * When run, passes the stored result's data to bindData.
 */
class LaunchAndCollect4Action(val job: ApiResult, val fragment: ConfirmInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.bindData(job.data)
    }
}
