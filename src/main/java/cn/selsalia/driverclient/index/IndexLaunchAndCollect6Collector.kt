/*
 * Handles each value collected from a shared flow by hiding the host activity's loading indicator;
 * if mActivity is null, nothing is hidden.
 */
package cn.selsalia.driverclient.index

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class IndexLaunchAndCollect6Collector<T>(
    private val flow: MutableSharedFlow<T>, private val scope: CoroutineScope,
    private val indexFragment: IndexFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // When the replay cache is not empty, the indicator is hidden and the cache is cleared
        // before returning, so a later collector does not receive the same replayed value again.
        if (flow.replayCache.isNotEmpty()) {
            val result = flow.replayCache.last() as ApiResult<*>
            indexFragment.mActivity?.hideLoading()
            // 清空重放缓存
            flow.resetReplayCache()
            return
        }
        val result = value as ApiResult<*>
        indexFragment.mActivity?.hideLoading()
    }

}
