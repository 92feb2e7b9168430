/*
 * Handles location-upload results for the confirm-arrived screen. Each emission, or the last
 * replayed value, is cast to an ApiResult of WaybillInfo, loading is hidden, and handleResult gets
 * a success action and an error action, both bound to the activity.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ConfirmArrivedLocationUploadCollector<T>(
    private val flow: MutableSharedFlow<T>,
    private val scope: CoroutineScope,
    private val activity: ConfirmArrivedActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // a value left in the replay cache is handled instead of the emitted one, then cleared
        val replayed = flow.replayCache.isNotEmpty()
        val it = if (!replayed) {
            value
        } else flow.replayCache.last()
        // The cast checks only the ApiResult class, so a value of another class throws here,
        // before loading is hidden.
        it as ApiResult<WaybillInfo>
        activity.hideLoading()
        it.handleResult(ConfirmArrivedLocationUploadedAction(activity), errorAction = ConfirmArrivedLocationUploadErrorAction(it, activity))
        // Clearing only after handling keeps a replayed value from being handled again on the next
        // emission.
        if (replayed) {
            flow.resetReplayCache()
        }
    }
}
