/*
 * Completes load confirmation: it toasts success, returns RESULT_OK to the caller, starts the
 * foreground service and then closes the activity.
 */
package cn.selsalia.driverclient.waybill

import android.app.Activity
import cn.selsalia.driverclient.utils.showShortToast

internal class ConfirmLoadCompletedAction(
    private val activity: ConfirmLoadActivity
) : () -> Unit {
    override fun invoke() {
        showShortToast("确认装货成功")
        activity.setResult(Activity.RESULT_OK)
        activity.startForeGroundService()
        activity.finish()
    }
}
