/*
 * For each emitted ApiResult<String>, hides the loading indicator and passes the result to
 * handleResult with an OpenWebPageAction built from the fragment and that result.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class BindApplyCollect6Collector<T>(
  private val flow: MutableSharedFlow<Any>,
  private val scope: CoroutineScope,
  private val bindFragment: BindApplyFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
    // A result still held in the replay cache is handled first and then cleared
    if (flow.replayCache.isNotEmpty()) {
        // The newest cached element is used here in place of the emitted value; the cast throws
        // ClassCastException if that element is not an ApiResult.
        val result = flow.replayCache.last() as ApiResult<String>
        bindFragment.mActivity.hideLoading()
        handleResult(result, OpenWebPageAction(bindFragment, result))
        // After the reset, later emissions use their own value.
        flow.resetReplayCache()
    } else {
        val result = value as ApiResult<String>
        bindFragment.mActivity.hideLoading()
        handleResult(result, OpenWebPageAction(bindFragment, result))
    }
    }
}
