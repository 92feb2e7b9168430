/*
 * Sends a punch-out request for a waybill and hands every response to PunchOutCollector.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.PunchOutBody

/**
 * 打卡
 */
suspend fun WayBillViewModel.punchOut(id: Int, body: PunchOutBody) {
    RemoteDataSource.punchOut(id, body).collect(PunchOutCollector(this))
}
