/*
 * Uses a payment check result to decide whether the order screen takes the order at once or shows
 * the payment reminder dialog.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.PaymentCheckResult

class PaymentCheckHandler(private val result: ApiResult<PaymentCheckResult>, private val activity: OrderDetailActivity) :
    () -> Unit {
    override fun invoke() {
        val data = result.data
        // All four flags must be exactly false. Null data or any flag that is true or null leads
        // to the dialog.
        if (data != null && data.monthCarCaptainBoo == false && data.monthDriverBoo == false && data.yearCarCaptainBoo == false && data.yearDriverBoo == false) {
            //直接接单
            activity.takeOrder()
        } else{
            //弹窗提示
            activity.showRemindPaymentDialog(data)
        }
    }
}
