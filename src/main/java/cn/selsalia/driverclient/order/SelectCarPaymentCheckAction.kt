/*
 * Routes a payment-check result either on to the qualification check or to a payment reminder
 * dialog.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.PaymentCheckResult

class SelectCarPaymentCheckAction(
    private val result: ApiResult<PaymentCheckResult>,
    private val activity: SelectCarActivity
) : (() -> kotlin.Unit) {
    override fun invoke() {
        val data = result.data
        // Only proceed when every payment flag is explicitly false
        if (data?.monthCarCaptainBoo == false
            && data.monthDriverBoo == false
            && data.yearCarCaptainBoo == false
            && data.yearDriverBoo == false
        ) {
            activity.checkQualification()
        } else {
            activity.showRemindPaymentDialog(data)
        }
    }
}
