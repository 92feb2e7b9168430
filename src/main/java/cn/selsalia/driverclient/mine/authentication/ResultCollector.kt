/*
 * Handles each driver card result from the shared flow: hides loading, then runs handleResult with
 * a DriverCardInfoUpdate built for that result.
 */
package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.authentication.bean.DriverCardInfo
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ResultCollector(private val flow: MutableSharedFlow<ApiResult<DriverCardInfo>>, private val scope: CoroutineScope, private val activity: DriverAuthenticationActivity) :
    FlowCollector<ApiResult<DriverCardInfo>> {
    override suspend fun emit(value: ApiResult<DriverCardInfo>) {
        // With an empty replay cache the emitted value itself is handled.
        if (flow.replayCache.isEmpty()) {
            val apiResult: ApiResult<DriverCardInfo> = value
            activity.hideLoading()
            apiResult.handleResult(DriverCardInfoUpdate(activity, apiResult))
        } else {
            // Otherwise the newest cached result is handled instead of the emitted one.
            val apiResult = flow.replayCache.last()
            activity.hideLoading()
            apiResult.handleResult(DriverCardInfoUpdate(activity, apiResult))
            // Clearing the cache keeps a later re-collection from replaying this result.
            flow.resetReplayCache()
        }
    }
}
