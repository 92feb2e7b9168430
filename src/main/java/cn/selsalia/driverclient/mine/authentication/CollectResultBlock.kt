/*
 * Collects the driver card flow with a ResultCollector given the flow, this scope and the
 * activity.
 */
package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.authentication.bean.DriverCardInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun CoroutineScope.collectResultBlock(
    flow: MutableSharedFlow<ApiResult<DriverCardInfo>>,

    activity: DriverAuthenticationActivity
) {
    // Suspends until cancelled, as shared flows never complete.
    flow.collect(ResultCollector(flow, this, activity))
}
