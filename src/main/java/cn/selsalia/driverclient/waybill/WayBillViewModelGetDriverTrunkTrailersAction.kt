/*
 * Loads the trailers for a driver and trunk pair from RemoteDataSource, collecting the flow so
 * each list result reaches the model's trailerListResult.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

internal class WayBillViewModelGetDriverTrunkTrailersAction(
    private val driverId: Int,
    private val trunkId: Int,
    private val model: WayBillViewModel
) {
    suspend fun run() {
        val flow = RemoteDataSource.getDriverTrunkTrailers(driverId, trunkId)
        flow.collect(WayBillViewModelGetDriverTrunkTrailersCollector(model))
    }
}
