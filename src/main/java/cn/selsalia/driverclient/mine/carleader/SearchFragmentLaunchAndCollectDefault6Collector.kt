package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.mine.carleader.bean.AuthStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchFragmentLaunchAndCollectDefault6Collector<T>(
    private val flow: MutableSharedFlow<Any?>,
    private val scope: CoroutineScope,
    private val searchFragment: SearchFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A replayed result takes precedence over the emitted value and is cleared once handled
        val fromReplay = flow.replayCache.isNotEmpty()
        val result = if (fromReplay) {
            // A non-ApiResult element fails with ClassCastException; the type argument is
            // unchecked.
            flow.replayCache.last() as ApiResult<AuthStatus>
        } else {
            value as ApiResult<AuthStatus>
        }
        searchFragment.mActivity.hideLoading()
        handleResult(result, SearchFragmentShowSignDialogAction(result, searchFragment))
        if (fromReplay) {
            // Cleared only after handleResult returns, so a lifecycle-restarted collection does
            // not handle the same replayed result twice.
            flow.resetReplayCache()
        }
    }
}
