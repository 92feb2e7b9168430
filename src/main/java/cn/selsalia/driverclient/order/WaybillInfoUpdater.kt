/*
 * Copies the result's waybill info onto the order screen and replaces any earlier value. It writes
 * null when the result has no data.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

class WaybillInfoUpdater(private val activity: OrderDetailActivity, private val result: ApiResult<WaybillInfo>) :
    () -> Unit {
    override fun invoke() {
        activity.mWaybillInfo = result.data
    }
}
