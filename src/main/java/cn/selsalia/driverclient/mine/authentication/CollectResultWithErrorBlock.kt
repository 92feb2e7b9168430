package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun CoroutineScope.collectResultWithErrorBlock(
    flow: MutableSharedFlow<ApiResult<*>>,

    activity: DriverAuthenticationActivity
) {
    // Suspends until cancelled; a shared flow's collect never completes on its own.
    flow.collect(ResultWithErrorCollector(flow, this, activity))
}
