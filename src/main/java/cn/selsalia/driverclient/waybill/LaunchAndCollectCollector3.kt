/*
 * Handles signed-photo results for the confirm-arrived screen. Each emission, or the last replayed
 * value, is cast to an ApiResult of SignedPhotoResponse, loading is hidden, and handleResult gets
 * two callbacks bound to the activity.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class LaunchAndCollectCollector3<T>(private val flow: MutableSharedFlow<T>,
                                    private val scope: CoroutineScope,
                                    private val activity: ConfirmArrivedActivity): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // a value left in the replay cache is handled instead of the emitted one, then cleared
        val replayed = flow.replayCache.isNotEmpty()
        val it = if (!replayed) {
            value
        } else flow.replayCache.last()
        it as ApiResult<SignedPhotoResponse>
        // hideLoading runs before handleResult, whatever the result holds, so neither callback
        // needs to hide the loading indicator.
        activity.hideLoading()
        it.handleResult(LaunchAndCollect3Callback1<SignedPhotoResponse?>(activity), callback2 = LaunchAndCollect3Callback2(activity))
        if (replayed) {
            flow.resetReplayCache()
        }
    }
}
