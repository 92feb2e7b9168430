/*
 * Requests one page of offers filtered by start and end point, passing all four arguments through
 * unchanged, and routes each result into the model's offerList.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

internal class WayBillViewModelGetOfferPageAction(
    private val pageNo: Int,
    private val pageSize: Int,
    private val startPoint: String,
    private val endPoint: String,
    private val model: WayBillViewModel
) {
    suspend fun run() {
        val flow = RemoteDataSource.getOfferPage(pageNo, pageSize, startPoint, endPoint)
        flow.collect(WayBillViewModelGetOfferPageCollector(model))
    }
}
