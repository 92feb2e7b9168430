/*
 * Handles each ApiResult collected from the flow: it hides the activity's loading indicator,
 * finishes any refresh or load-more still running on srlRefresh, then passes the result to
 * handleResult with a BindApplyShowDriverPageAction built from it. A value waiting in the replay
 * cache is handled first and the cache is then cleared. Because the cache is emptied, a collector
 * restarted after the view stops and starts again does not receive that value a second time.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.mine.carleader.bean.BindingDriverInfoResponse
import cn.selsalia.driverclient.databinding.FragmentBindDriverBinding
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class BindApplyFragmentLaunchAndCollectInlined1Collector<T : Any>(
    private val flow: MutableSharedFlow<T>,
    private val scope: CoroutineScope,
    private val bindFragment: BindApplyFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A cached value takes precedence; it is handled once and the cache is cleared
        if (flow.replayCache.isNotEmpty()) {
            // Only the newest cached entry is handled; resetReplayCache below then drops it
            // together with any older entries.
            flow.replayCache.last()?.let {result->
                bindFragment.mActivity.hideLoading()

                (bindFragment.binding as FragmentBindDriverBinding).srlRefresh.state.apply {
                    // Ends whichever operation srlRefresh is showing so its indicator stops; any
                    // other state needs no call.
                    when (this) {
                        RefreshState.Refreshing -> {
                            (bindFragment.binding as FragmentBindDriverBinding).srlRefresh.finishRefresh()
                        }
                        RefreshState.Loading -> {
                            (bindFragment.binding as FragmentBindDriverBinding).srlRefresh.finishLoadMore()
                        }
                        else -> {
                        }
                    }
                }

                (result as ApiResult<BindingDriverInfoResponse>).handleResult(
                    BindApplyShowDriverPageAction(bindFragment,result)
                )
                // Cleared only after handleResult returns, so the next subscriber starts with no
                // replayed value.
                flow.resetReplayCache()
            }
            // The emitted value is not handled in this call.
            return
        }
        value?.let {result ->
            bindFragment.mActivity.hideLoading()

            (bindFragment.binding as FragmentBindDriverBinding).srlRefresh.state.apply {
                when (this) {
                    RefreshState.Refreshing -> {
                        (bindFragment.binding as FragmentBindDriverBinding).srlRefresh.finishRefresh()
                    }
                    RefreshState.Loading -> {
                        (bindFragment.binding as FragmentBindDriverBinding).srlRefresh.finishLoadMore()
                    }
                    else -> {
                    }
                }
            }

            (result as ApiResult<BindingDriverInfoResponse>).handleResult(
                BindApplyShowDriverPageAction(bindFragment,result)
            )
        }
    }
}
