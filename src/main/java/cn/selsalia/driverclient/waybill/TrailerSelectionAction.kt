/*
 * Picks a trailer dialog from the query result's size: a no-trailer notice, confirmation of the
 * only one, or a choice among several.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.TrunkTrailer

internal class TrailerSelectionAction(
    val result: ApiResult<List<TrunkTrailer>>,
    val activity: ConfirmArrivedActivity
) : () -> Unit {
    override fun invoke() {
        when {
            result.data.isNullOrEmpty() -> {
                activity.showNoTrailerDialog()
            }

            // The first branch already excluded null and empty data, so index 0 exists here.
            result.data.size == 1 -> {
                activity.confirmTrailerDialog(result.data[0])
            }

            else -> activity.selectTrailerDialog(result.data)
        }
    }
}
