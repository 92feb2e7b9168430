/*
 * Hides the loading indicator and runs handleResult on each collected ApiResult with a
 * BindApplyReloadAfterRejectAction. A replay-cached value takes precedence and is cleared once it
 * has been handled.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class BindApplyFragmentLaunchAndCollectInlined4Collector<T : Any>(
    private val flow: MutableSharedFlow<T>,
    private val scope: CoroutineScope,
    private val bindFragment: BindApplyFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A cached value takes precedence; it is handled once and the cache is cleared
        if (flow.replayCache.isNotEmpty()) {
            flow.replayCache.last()?.let {result->
                bindFragment.mActivity.hideLoading()

                (result as ApiResult<*>).handleResult(
                    BindApplyReloadAfterRejectAction(bindFragment)
                )
                flow.resetReplayCache()
            }
            return
        }
        value?.let {result ->
            bindFragment.mActivity.hideLoading()

            (result as ApiResult<*>).handleResult(
                BindApplyReloadAfterRejectAction(bindFragment)
            )
        }
    }
}
