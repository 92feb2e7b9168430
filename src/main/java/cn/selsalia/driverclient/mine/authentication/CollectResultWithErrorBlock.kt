/*
 * Collects the qualification flow with a ResultWithErrorCollector given the flow, this scope and
 * the activity.
 */
package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.authentication.bean.QualificationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun CoroutineScope.collectResultWithErrorBlock(
    flow: MutableSharedFlow<ApiResult<QualificationInfo>>,

    activity: DriverAuthenticationActivity
) {
    // Suspends until cancelled, as shared flows never complete.
    flow.collect(ResultWithErrorCollector(flow, this, activity))
}
