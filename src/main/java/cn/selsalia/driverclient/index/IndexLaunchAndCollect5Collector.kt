package cn.selsalia.driverclient.index

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class IndexLaunchAndCollect5Collector constructor(
    private val flow: MutableSharedFlow<Any?>,
    private val scope: CoroutineScope,
    private val indexFragment: IndexFragment
):FlowCollector<Any?>{

    override suspend fun emit(value: Any?) {
        // A replayed result takes precedence over the emitted one and is consumed once handled
        if (flow.replayCache.isNotEmpty()) {
            // The last replayed item wins over the emitted value and must be an ApiResult.
            val resultA = flow.replayCache.last() as ApiResult<*>
            // Hiding loading first means it is dismissed for every result. Nothing is hidden when
            // mActivity is null.
            indexFragment.mActivity?.hideLoading()
            resultA.handleResult(
                IndexLaunchAndCollect5Callback(
                    result=resultA,
                    indexFragment = indexFragment
                )
            )
            // Resetting lets the next emission use its own value instead of this replayed one.
            flow.resetReplayCache()
        } else {
            val resultB=value as ApiResult<*>
            indexFragment.mActivity?.hideLoading()
            resultB.handleResult(
                IndexLaunchAndCollect5Callback(
                    result=resultB,
                    indexFragment = indexFragment
                )
            )

        }
    }
}
