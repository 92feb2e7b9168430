/*
 * Sends the given trunk info to the remote vehicle check and collects the resulting flow into the
 * view model. invoke returns only after that flow completes.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.order.bean.TransportTrunkInfo

internal class CheckVehicleExistTask(
    private val body: TransportTrunkInfo,
    private val viewModel: WayBillViewModel
) {
    suspend operator fun invoke() {
        RemoteDataSource.checkVehicleExist(body)
            .collect(CheckVehicleExistCollector(viewModel))
    }
}
