/*
 * Turns each API result on the confirm-load flow into UI feedback. It hides loading, and on
 * success it toasts and calls confirmLoading on the activity.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.utils.showShortToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ConfirmLoadFlowCollector<T>(private val flow: MutableSharedFlow<Any?>, private val scope: CoroutineScope, private val activity: ConfirmLoadActivity) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A replayed result takes precedence over the emitted value and is cleared once handled
        if (flow.replayCache.isNotEmpty()) {
            // The cast assumes every replayed item is an ApiResult; anything else throws
            // ClassCastException.
            val result = flow.replayCache.last() as ApiResult<*>
            // Loading is hidden before handleResult, so the indicator closes whatever the outcome.
            activity.hideLoading()
            result.handleResult({
                showShortToast("更新成功")
                activity.confirmLoading()
            })
            // Clearing the cache stops the same result from being replayed and handled again when
            // collection restarts.
            flow.resetReplayCache()
        } else {
            // With nothing replayed, the emitted value goes through the same handling.
            val result = value as ApiResult<*>
            activity.hideLoading()
            result.handleResult({
                showShortToast("更新成功")
                activity.confirmLoading()
            })
        }
    }
}
