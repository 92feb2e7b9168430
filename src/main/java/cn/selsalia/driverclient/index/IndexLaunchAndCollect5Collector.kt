/*
 * Generic over the flow's element type, yet every handled value is cast to ApiResult and wrapped
 * in an IndexPopupCheck for handleResult, after the activity's loading indicator is hidden. The
 * newest replay-cache entry takes the place of the emitted value and is cleared once handled.
 */
package cn.selsalia.driverclient.index

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.index.bean.IndexPopupMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class IndexLaunchAndCollect5Collector<T> constructor(
    private val flow: MutableSharedFlow<T>,
    private val scope: CoroutineScope,
    private val indexFragment: IndexFragment
):FlowCollector<T>{

    override suspend fun emit(value: T) {
        // A replayed result takes precedence over the emitted one and is consumed once handled
        if (flow.replayCache.isNotEmpty()) {
            val resultA = flow.replayCache.last() as ApiResult<*>
            indexFragment.mActivity?.hideLoading()
            resultA.handleResult(
                IndexPopupCheck(
                    result=resultA as ApiResult<List<IndexPopupMessage>>,
                    indexFragment = indexFragment
                )
            )
            flow.resetReplayCache()
        } else {
            // Because T is unconstrained, an emitted value that is not an ApiResult compiles but
            // throws here at run time.
            val resultB=value as ApiResult<*>
            indexFragment.mActivity?.hideLoading()
            resultB.handleResult(
                IndexPopupCheck(
                    result=resultB as ApiResult<List<IndexPopupMessage>>,
                    indexFragment = indexFragment
                )
            )

        }
    }
}
