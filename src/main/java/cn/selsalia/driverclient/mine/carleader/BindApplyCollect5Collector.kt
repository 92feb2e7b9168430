/*
 * Reads each emission as an API result, hides the activity's loading indicator, then hands the
 * result to handleResult with a ShowSignDialogAction built from it.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.mine.carleader.bean.AuthStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class BindApplyCollect5Collector<T>(
  private val flow: MutableSharedFlow<Any>,
  private val scope: CoroutineScope,
  private val bindFragment: BindApplyFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
    // A result still held in the replay cache is handled first and then cleared
    if (flow.replayCache.isNotEmpty()) {
        // This branch never reads the emitted value: the newest cached element is used instead,
        // and the cast throws if that element is not an ApiResult.
        val result = flow.replayCache.last() as ApiResult<AuthStatus>
        bindFragment.mActivity.hideLoading()
        handleResult(result, ShowSignDialogAction(result, bindFragment))
        // Because the cache is cleared after handling, a later emission takes the else branch with
        // its own value.
        flow.resetReplayCache()
    } else {
        val result = value as ApiResult<AuthStatus>
        bindFragment.mActivity.hideLoading()
        handleResult(result, ShowSignDialogAction(result, bindFragment))
    }
    }
}
