/*
 * Handles a trunk pick for one driver row: the trunk replaces the row's selection and the adapter
 * redraws that position.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.order.bean.TransportDriverInfo
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class SelectCarTrunkSelectAction(
    private val item: TransportDriverInfo,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val activity: SelectCarActivity
) : ((TransportTrunkInfo) -> Unit) {

    override fun invoke(it: TransportTrunkInfo) {
        item.selectTrunk = it
        adapter.notifyItemChanged(position)
        // Only a row already marked selected updates the activity's mSelectPosition; an unselected
        // row keeps the old position.
        if (item.isSelect) {
            activity.mSelectPosition = position
        }
    }
}
