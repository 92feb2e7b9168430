/*
 * Sends the given DriverOfferBody through RemoteDataSource.driverOffer and collects the returned
 * flow with a DriverOfferCollector built on the model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.order.bean.DriverOfferBody

internal class WayBillViewModelDriverOfferAction(
    private val body: DriverOfferBody,
    private val model: WayBillViewModel
) {
    suspend fun run() {
        val flow = RemoteDataSource.driverOffer(body)
        flow.collect(DriverOfferCollector(model))
    }
}
