/*
 * Stores the result's status on the selected driver's trunk and redraws row mSelectPosition; the
 * row redraws even if no driver or trunk is selected.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.TrunkOnlineInfo

internal class SelectCarOnlineStatusAction(private val activity: SelectCarActivity, private val result: ApiResult<TrunkOnlineInfo?>) : Function0<Unit> {
    override fun invoke() {
        activity.mSelectDriver?.selectTrunk?.onlineStatus = result.data?.status
        activity.mAdapter.notifyItemChanged(activity.mSelectPosition)
    }
}
