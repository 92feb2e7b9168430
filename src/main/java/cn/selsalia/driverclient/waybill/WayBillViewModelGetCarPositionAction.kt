/*
 * Requests the car position for an id from RemoteDataSource and forwards each emitted result to
 * the model's getCarPosition.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

internal class WayBillViewModelGetCarPositionAction(
    private val id: Int,
    private val model: WayBillViewModel
) {
    suspend fun run() {
        val flow = RemoteDataSource.getCarPosition(id)
        flow.collect(WayBillViewModelGetCarPositionCollector(model))
    }
}
