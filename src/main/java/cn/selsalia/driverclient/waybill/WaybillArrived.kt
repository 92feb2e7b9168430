/*
 * Confirms arrival for the waybill with the given id and suspends until each result reaches the
 * model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.ConfirmArrivedBody

suspend fun waybillArrived(model: WayBillViewModel, wayBillId: Int, arrivedBody: ConfirmArrivedBody) {
    return RemoteDataSource.waybillArrived(wayBillId, arrivedBody).collect(WaybillArrivedCollector(model))
}
