/*
 * Loads a waybill's details by id; calling the loader collects the remote flow into the view
 * model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

class WaybillInfoLoader(
    private val id: Int,
    private val viewModel: WayBillViewModel
) {

    suspend operator fun invoke() {
        RemoteDataSource.getWaybillInfo(id).collect(WaybillInfoCollector(viewModel))
    }
}
