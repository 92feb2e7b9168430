package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Handles each emitted result on the activity; the flow must carry only ApiResult values.
 */
class SelectCarLaunchCollector8(private val flow: MutableSharedFlow<Any?>, private val scope: CoroutineScope, private val activity: SelectCarActivity): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A cached result takes precedence over the emitted value and is consumed once
        if (flow.replayCache.isNotEmpty()) {
            val result = flow.replayCache.last()
            result.let {
                activity.hideLoading()
                // Anything other than an ApiResult, including null, throws here.
                val apiResult = it as ApiResult<*>
                apiResult.handleResult(SelectCarLaunchAction8(apiResult, activity))
                // Clearing the cache stops a later collection from handling the same result again.
                flow.resetReplayCache()
            }
            return
        }
        value.let {
            activity.hideLoading()
            val apiResult = it as ApiResult<*>
            apiResult.handleResult(SelectCarLaunchAction8(apiResult, activity))
        }
    }

}
