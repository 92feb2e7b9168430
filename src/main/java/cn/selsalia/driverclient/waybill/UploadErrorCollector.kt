/*
 * Collects Boolean API results from a shared flow for ConfirmLoadActivity. Each emission hides the
 * activity's loading indicator, then passes the result to handleResult. A tracking action handles
 * success, and a retry action built from the same result handles errors.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class UploadErrorCollector(
    private val flow: MutableSharedFlow<Any?>,
    private val scope: CoroutineScope,
    private val activity: ConfirmLoadActivity,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A replayed result takes precedence and is consumed once handled
        if (flow.replayCache.isNotEmpty()) {
            val apiResult = flow.replayCache.last() as ApiResult<Boolean>
            activity.hideLoading()
            apiResult.handleResult(
                ConfirmLoadTrackingAction(activity),
                errorAction = ConfirmLoadRetryAction(apiResult, activity)
            )
            // Clearing the replay cache stops this same result from being handled again on a later
            // emission or collection.
            flow.resetReplayCache()
        } else {
            val result: ApiResult<Boolean> =
                value as ApiResult<Boolean>
            activity.hideLoading()
            result.handleResult(
                ConfirmLoadTrackingAction(activity),
                errorAction = ConfirmLoadRetryAction(result, activity)
            )

        }
    }
}
