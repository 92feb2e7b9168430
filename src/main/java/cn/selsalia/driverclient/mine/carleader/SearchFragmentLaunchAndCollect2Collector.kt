/*
 * Treats each collected value as an ApiResult of String. It hides the loading indicator first,
 * then passes the result to handleResult with a SearchFragmentOpenSigningPageAction built from it.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchFragmentLaunchAndCollect2Collector(val flow: MutableSharedFlow<Any?>,
    val scope : CoroutineScope,
    val searchFragment: SearchFragment
) : FlowCollector<Any?> {
     override suspend fun emit(value: Any?) {
        // A replayed result takes precedence over the emitted value and is cleared once handled
        if(flow.replayCache.isNotEmpty()){
            // last() takes the newest cached entry, so with a replay above one any older entries
            // are passed over.
            val it = flow.replayCache.last()
            val result = it as ApiResult<String>
            searchFragment.mActivity.hideLoading()
            result.handleResult(SearchFragmentOpenSigningPageAction(searchFragment,result))

            // Without this reset, a restarted subscription would replay this result and handle it
            // a second time.
            flow.resetReplayCache()
        }else{
            val result = value as ApiResult<String>
            searchFragment.mActivity.hideLoading()
            result.handleResult(SearchFragmentOpenSigningPageAction(searchFragment,result))
        }

    }
}
