/*
 * Forwards the received from string to updateWaybillStatus, together with the stored id and a
 * fixed 2.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.waybill.bean.WaybillChangeRecord

internal class WaybillStatusUpdateCallback(

    /** 运单变更记录 */
    private val item: WaybillChangeRecord, private val activity: WaybillDetailActivity,

    private val id: Int
) : (String) -> Unit {
    override fun invoke(from: String) {
        // Both branches make the same call, so item.type does not change the result.
        if (item.type == 4)
        {
            activity.updateWaybillStatus(id, from, 2)
        } else
            activity.updateWaybillStatus(id, from, 2)

    }

}
