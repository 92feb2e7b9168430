/*
 * Sends a WaybillStatusBody and suspends until its result flow ends, with each result landing in
 * updateWaybillStatus.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.WaybillStatusBody

internal suspend fun WayBillViewModel.updateWaybillStatus(body: WaybillStatusBody) {
    RemoteDataSource.updateWaybillStatus(body)
        .collect(UpdateWaybillStatusCollector(this))
}
