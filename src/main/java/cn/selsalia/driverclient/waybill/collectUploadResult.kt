/*
 * Hands each upload result collected from a shared flow to ConfirmLoadPictureUploadedAction, after
 * hiding ConfirmLoadActivity's loading indicator, while the view lifecycle stays at the given
 * state. No error action is passed to handleResult here.
 */
package cn.selsalia.driverclient.waybill

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.UploadResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Same lifecycle-bound collection as collectUploadReplay, but each result goes to
 * ConfirmLoadPictureUploadedAction instead of rebuilding the picture list.
 */
suspend inline fun collectUploadResult(
    viewLifecycleOwner: LifecycleOwner,
    collectState: Lifecycle.State,
    flow: MutableSharedFlow<Any?>,
    activity: ConfirmLoadActivity
) {
    viewLifecycleOwner.repeatOnLifecycle(collectState) {
        flow.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A replayed result takes precedence and is consumed once handled
                if (flow.replayCache.isNotEmpty()) {
                    // The newest replayed result is chosen over the emitted value, and the action
                    // receives the same result it is invoked on.
                    val apiResult = flow.replayCache.last() as ApiResult<UploadResponse>
                    activity.hideLoading()
                    apiResult.handleResult(
                        ConfirmLoadPictureUploadedAction(
                            activity,
                            apiResult
                        )
                    )
                    // The cache is reset after handling, so this replayed result is not delivered
                    // again when collection restarts.
                    flow.resetReplayCache()
                } else {
                    // The cast assumes every emission is an ApiResult; any other value throws
                    // ClassCastException.
                    val aliyunUploadImagesResult: ApiResult<UploadResponse> =
                        value as ApiResult<UploadResponse>

                    activity.hideLoading()
                    aliyunUploadImagesResult.handleResult(
                        ConfirmLoadPictureUploadedAction(
                            activity,
                            aliyunUploadImagesResult
                        )
                    )
                }
            }
        })
    }
}
