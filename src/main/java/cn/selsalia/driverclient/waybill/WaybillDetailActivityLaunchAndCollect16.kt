/*
 * Collects API results from a shared flow only while the owner's lifecycle is at least the given
 * state, hiding the activity's loading indicator and passing each result to handleResult with a
 * callback that runs the caller's handler on the activity.
 */
package cn.selsalia.driverclient.waybill

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun <T> WaybillDetailActivity.launchAndCollect16(owner: LifecycleOwner, state: Lifecycle.State, flow: MutableSharedFlow<ApiResult<T>>, dealtWithResult: WaybillDetailActivity.(ApiResult<T>) -> Unit) = owner.repeatOnLifecycle(state) {
    flow.collect(object : FlowCollector<ApiResult<T>> {
        // Captures the extension receiver so the anonymous collector can reach the activity.
        private val activity = this@launchAndCollect16
        override suspend fun emit(value: ApiResult<T>) {
            // Prefer the latest replayed result, then clear the cache so it is not handled again
            if (flow.replayCache.isNotEmpty()) {
                val result = flow.replayCache.last()
                activity.hideLoading()
                result.handleResult({ activity.dealtWithResult(result) })
                // repeatOnLifecycle restarts collection, and a fresh subscription replays cached
                // values, so clearing here keeps the same result from being handled twice.
                flow.resetReplayCache()
            } else {
                val result = value
                activity.hideLoading()
                result.handleResult({ activity.dealtWithResult(result) })
            }
        }
    })
}
