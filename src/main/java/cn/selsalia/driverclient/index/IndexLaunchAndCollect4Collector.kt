/*
 * Hides the activity's loading indicator, then passes each result to handleResult, wrapped in an
 * IndexPasswordCheck with indexFragment. As in the other collectors, the newest replay-cache entry
 * wins over the emitted value and is cleared once handled.
 */
package cn.selsalia.driverclient.index

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class IndexLaunchAndCollect4Collector constructor(
    private val flow: MutableSharedFlow<Any?>,
    private val scope: CoroutineScope,
    private val indexFragment: IndexFragment
):FlowCollector<Any?>{

    override suspend fun emit(value: Any?) {
        // A replayed result takes precedence over the emitted one and is consumed once handled
        if (flow.replayCache.isNotEmpty()) {
            val resultA = flow.replayCache.last() as ApiResult<*>
            // The safe call skips hiding when mActivity is null; hiding comes before handleResult,
            // so it still happens if that call throws.
            indexFragment.mActivity?.hideLoading()
            resultA.handleResult(
                IndexPasswordCheck(
                    result=resultA as ApiResult<Boolean>,
                    indexFragment = indexFragment
                )
            )
            flow.resetReplayCache()
        } else {
            val resultB=value as ApiResult<*>
            indexFragment.mActivity?.hideLoading()
            resultB.handleResult(
                IndexPasswordCheck(
                    result=resultB as ApiResult<Boolean>,
                    indexFragment = indexFragment
                )
            )

        }
    }
}
