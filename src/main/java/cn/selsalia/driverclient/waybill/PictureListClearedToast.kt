/*
 * Empties the activity's picture URL list, then toasts the result's message.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.showShortToast

internal class PictureListClearedToast(
    private val activity: WaybillDetailActivity,
    private val result: ApiResult<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The list is cleared whatever the Boolean data holds.
        activity.mPictureUrlList.clear()
        showShortToast(result.message)
    }
}
