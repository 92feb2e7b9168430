/*
 * Hides the activity's loading indicator and passes each collected ApiResult carrying a String to
 * handleResult, with a BindApplyOpenSigningPageAction built from the fragment and that result.
 * Unlike the first collector it leaves the refresh layout alone, and a replay-cached value still
 * takes precedence and is cleared after use.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class BindApplyFragmentLaunchAndCollectInlined2Collector<T : Any>(
    private val flow: MutableSharedFlow<T>,
    private val scope: CoroutineScope,
    private val bindFragment: BindApplyFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A cached value takes precedence; it is handled once and the cache is cleared
        if (flow.replayCache.isNotEmpty()) {
            flow.replayCache.last()?.let {result->
                bindFragment.mActivity.hideLoading()

                (result as ApiResult<String>).handleResult(
                    BindApplyOpenSigningPageAction(bindFragment,result)
                )
                // Without this reset, every restart of collection would redeliver the cached
                // result and repeat the action.
                flow.resetReplayCache()
            }
            return
        }
        value?.let {result ->
            bindFragment.mActivity.hideLoading()

            (result as ApiResult<String>).handleResult(
                BindApplyOpenSigningPageAction(bindFragment,result)
            )
        }
    }
}
