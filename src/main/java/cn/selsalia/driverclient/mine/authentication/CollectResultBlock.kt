package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun CoroutineScope.collectResultBlock(
    flow: MutableSharedFlow<ApiResult<*>>,

    activity: DriverAuthenticationActivity
) {
    // Suspends until cancelled, since a shared flow's collect never completes by itself.
    flow.collect(ResultCollector(flow, this, activity))
}
