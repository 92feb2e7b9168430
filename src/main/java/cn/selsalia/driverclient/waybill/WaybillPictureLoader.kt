/*
 * Fetches the pictures of one waybill by id and, when invoked, relays each result to the view
 * model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

class WaybillPictureLoader(
    private val id: Int,
    private val viewModel: WayBillViewModel
) {

    suspend operator fun invoke() {
        RemoteDataSource.getWaybillPicture(id).collect(WaybillPictureCollector(viewModel))
    }
}
