/*
 * Handles each qualification result from the shared flow: hides loading, then runs handleResult
 * with a QualificationInfoUpdate action and a QualificationFailure errorAction, both built for
 * that result.
 */
package cn.selsalia.driverclient.mine.authentication

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.authentication.bean.QualificationInfo
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ResultWithErrorCollector(
    private val flow: MutableSharedFlow<ApiResult<QualificationInfo>>,
    private val scope: CoroutineScope,

    private val activity: DriverAuthenticationActivity
) : FlowCollector<ApiResult<QualificationInfo>> {

    override suspend fun emit(value: ApiResult<QualificationInfo>) {
        // With an empty replay cache the emitted value itself is handled.
        if (flow.replayCache.isEmpty()) {
            val apiResult: ApiResult<QualificationInfo> = value
            activity.hideLoading()
            apiResult.handleResult(
                QualificationInfoUpdate(activity, apiResult),
                errorAction = QualificationFailure(apiResult, activity)
            )
        } else {
            // Otherwise the newest cached result is handled instead of the emitted one.
            val apiResult = flow.replayCache.last()
            activity.hideLoading()
            apiResult.handleResult(
                QualificationInfoUpdate(activity, apiResult),
                errorAction = QualificationFailure(apiResult, activity)
            )
            // Clearing the cache keeps a later re-collection from replaying this result.
            flow.resetReplayCache()
        }
    }
}
