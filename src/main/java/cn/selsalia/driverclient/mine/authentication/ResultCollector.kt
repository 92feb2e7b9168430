package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ResultCollector(private val flow: MutableSharedFlow<ApiResult<*>>, private val scope: CoroutineScope, private val activity: DriverAuthenticationActivity) :
    FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        // When the replay cache holds entries, its newest one is handled instead of value.
        if (flow.replayCache.isEmpty()) {
            val apiResult: ApiResult<*> = value
            activity.hideLoading()
            apiResult.handleResult(LaunchAndCollect4Success(activity, apiResult))
        } else {
            val apiResult = flow.replayCache.last()
            activity.hideLoading()
            apiResult.handleResult(LaunchAndCollect4Success(activity, apiResult))
            // Clearing the cache stops a collection restarted by the lifecycle from handling this
            // result again.
            flow.resetReplayCache()
        }
    }
}
