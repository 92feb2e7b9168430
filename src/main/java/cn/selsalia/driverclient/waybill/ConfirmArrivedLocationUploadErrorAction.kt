package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.showShortToast

/**
 * The arrival position was not taken: it is sent again at most twice, then the error is shown.
 */
class ConfirmArrivedLocationUploadErrorAction(
    private val result: ApiResult<*>,
    private val activity: ConfirmArrivedActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.retryCount < 2) {
            RetryUploadAction(activity)()
        } else {
            showShortToast(result.message)
        }
    }
}
