/*
 * Sends one location report request and hands each emitted result to a
 * ReportLocationResultCollector bound to the same service and waybill; execute suspends until the
 * flow completes.
 */
package cn.selsalia.driverclient.service

import cn.selsalia.driverclient.mine.home.bean.ReportLocationRequestBody
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

class ReportLocationTask(
    private val requestBody: ReportLocationRequestBody,
    private val service: ReportLocationForegroundService,
    private val waybillInfo: WaybillInfo,) {
    suspend fun execute() {
        val flow = RemoteDataSource.reportDriverLocation(requestBody)
        flow.collect(ReportLocationResultCollector(service, waybillInfo))
    }
}
