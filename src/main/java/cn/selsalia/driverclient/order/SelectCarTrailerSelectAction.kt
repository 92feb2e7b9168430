/*
 * Attaches a picked trailer to a driver row's selected trunk and redraws that adapter position.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.order.bean.TransportDriverInfo
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class SelectCarTrailerSelectAction(
    private val item: TransportDriverInfo,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : ((TransportTrunkInfo) -> Unit) {
    override fun invoke(it: TransportTrunkInfo) {
        // If selectTrunk is null the trailer is discarded, but the row still redraws.
        item.selectTrunk?.selectTrailer = it
        adapter.notifyItemChanged(position)
    }
}
