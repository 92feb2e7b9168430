/*
 * Defers each ApiResult carrying a Boolean by posting a BindApplyLaunch3Runnable to the binding's
 * root view, to run after 2000 milliseconds. No loading indicator is hidden here, and a
 * replay-cached value is posted first and then cleared.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class BindApplyFragmentLaunchAndCollectInlined3Collector<T : Any>(
    private val flow: MutableSharedFlow<T>,
    private val scope: CoroutineScope,
    private val bindFragment: BindApplyFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A cached value takes precedence; it is handled once and the cache is cleared
        if (flow.replayCache.isNotEmpty()) {
            flow.replayCache.last()?.let {result->
                bindFragment.binding.root.postDelayed(
                    BindApplyLaunch3Runnable(bindFragment,result as ApiResult<Boolean>),
                    2000
                )
                flow.resetReplayCache()
            }
            return
        }
        value?.let {result ->
            bindFragment.binding.root.postDelayed(
                BindApplyLaunch3Runnable(bindFragment,result as ApiResult<Boolean>),
                2000
            )
        }
    }
}
