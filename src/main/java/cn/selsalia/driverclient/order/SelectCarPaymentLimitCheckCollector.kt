/*
 * Turns each payment-limit check result into a SelectCarPaymentCheckAction run through
 * handleResult, hiding the activity's loading indicator before each one.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.order.bean.PaymentCheckResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands each successful result to SelectCarPaymentCheckAction.
 */
class SelectCarPaymentLimitCheckCollector(private val flow: MutableSharedFlow<ApiResult<PaymentCheckResult>>, private val scope: CoroutineScope, private val activity: SelectCarActivity): FlowCollector<ApiResult<PaymentCheckResult>> {
    override suspend fun emit(value: ApiResult<PaymentCheckResult>) {
        // A cached result takes precedence over the emitted value and is consumed once
        if (flow.replayCache.isNotEmpty()) {
            // Only the newest cached entry is used; older ones are discarded by the reset below,
            // and value is dropped.
            val result = flow.replayCache.last()
            result.let {
                activity.hideLoading()
                it.handleResult(SelectCarPaymentCheckAction(it, activity))
                // Resetting after handling means the next emission takes the value path unless
                // something is cached again.
                flow.resetReplayCache()
            }
            return
        }
        value.let {
            activity.hideLoading()
            it.handleResult(SelectCarPaymentCheckAction(it, activity))
        }
    }

}
