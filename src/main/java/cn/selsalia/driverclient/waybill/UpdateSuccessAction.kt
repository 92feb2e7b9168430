/*
 * Shows a success toast, then a loading indicator, then calls confirmArrived on the activity, in
 * that order.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.utils.showShortToast

internal class UpdateSuccessAction(
    private val activity: ConfirmArrivedActivity
) : () -> Unit {
    override fun invoke() {
        // 更新成功后继续确认到达
        showShortToast("更新成功")
        activity.showLoading()
        activity.confirmArrived()
    }
}
