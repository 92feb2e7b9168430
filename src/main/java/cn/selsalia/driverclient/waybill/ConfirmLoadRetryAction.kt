/*
 * Reacts to a Boolean result by its code. A code containing 1002020118 shows loading and requests
 * the driver's trunk trailers; any other code toasts the message.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.showShortToast

internal class ConfirmLoadRetryAction(
    private val result: ApiResult<Boolean>,
    private val activity: ConfirmLoadActivity
) : () -> Unit {
    override fun invoke() {
        // Matching on the code's text also accepts longer codes that include these digits.
        if (result.code.toString().contains("1002020118")) {
            activity.showLoading()
            activity.mViewModel.getDriverTrunkTrailers(
                activity.mWaybillInfo.driverId ?: -1,
                activity.mWaybillInfo.carId ?: -1
            )
        } else {
            showShortToast(result.message ?: "")
        }
    }
}
