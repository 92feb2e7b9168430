/*
 * Chooses direct order grabbing or a reminder dialog.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult

internal class SelectCarRemindAction(
    private val result: ApiResult<List<Int>>,
    private val activity: SelectCarActivity
) : Function0<Unit> {
    override fun invoke() {
        // Only a non-null empty list skips the dialog; null or non-empty data is passed to it.
        if (result.data != null && result.data!!.isEmpty()) {
            activity.captainRobOrder()
        } else {
            activity.showRemindDialog(result.data)
        }
    }
}
