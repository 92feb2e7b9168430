/*
 * Chooses the trailer dialog by list size. A null or empty list shows the no-trailer dialog, one
 * trailer asks for confirmation, and several offer a choice.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.TrunkTrailer

internal class TrunkTrailerListAction(
    private val result: ApiResult<List<TrunkTrailer>>,
    private val activity: ConfirmLoadActivity
) : () -> Unit {
    override fun invoke() {
        val list = result.data
        if (list.isNullOrEmpty()) {
            activity.showNoTrailerDialog()
        } else if (list.size == 1) {
            // Example: a list of one trailer goes straight to confirmation with no selection step.
            activity.confirmTrailerDialog(list[0])
        } else {
            activity.selectTrailerDialog(list)
        }
    }
}
