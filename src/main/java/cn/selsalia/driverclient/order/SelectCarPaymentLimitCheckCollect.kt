/*
 * Collects payment-limit check results on the activity only while owner is at least in state,
 * suspending until owner is destroyed.
 */
package cn.selsalia.driverclient.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.PaymentCheckResult
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun SelectCarActivity.collectPaymentLimitCheck(owner: LifecycleOwner, state: Lifecycle.State, flow: MutableSharedFlow<ApiResult<PaymentCheckResult>>) {
    owner.repeatOnLifecycle(state) {
        // Each restart builds a new collector bound to that run's scope.
        flow.collect(SelectCarPaymentLimitCheckCollector(flow, this, this@collectPaymentLimitCheck))
    }
}
