package cn.selsalia.driverclient.mine.mycar

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Collector form of the same handling: newest cached result first, otherwise the emitted one.
 */
class LaunchAndCollectInFragmentHidingCollector(
    private val flow: MutableSharedFlow<ApiResult>, private val scope: CoroutineScope,
    private val fragment: ConfirmInfoFragment
) : FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        if (flow.replayCache.isNotEmpty()) {
            /*缓存中有值时只处理最新的一个值，处理后清空缓存*/
            val job = flow.replayCache.last()
            // Loading is hidden on both paths before handleResult runs.
            fragment.mActivity.hideLoading()
            job.handleResult(LaunchAndCollect3Action(fragment))
            // Cleared so a later collector does not receive this result again.
            flow.resetReplayCache()
            return
        }

        val job = value
        fragment.mActivity.hideLoading()
        job.handleResult(LaunchAndCollect3Action(fragment))
    }
}

class LaunchAndCollect3Action(val confirmFragment: ConfirmInfoFragment) : () -> Unit {
    override fun invoke() {
    }
}
