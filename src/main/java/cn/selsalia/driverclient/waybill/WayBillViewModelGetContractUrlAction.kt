/*
 * Fetches the contract URL for a string id from RemoteDataSource and pushes each result into the
 * model through its collector.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

internal class WayBillViewModelGetContractUrlAction(
    private val id: String,
    private val model: WayBillViewModel
) {
    suspend fun run() {
        val flow = RemoteDataSource.getContractUrl(id)
        flow.collect(WayBillViewModelGetContractUrlCollector(model))
    }
}
