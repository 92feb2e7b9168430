/*
 * Requests one order's detail by id and routes every result through OrderDetailCollector into the
 * view model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

class OrderDetailLoader(
    private val id:Int,
    private val viewModel: WayBillViewModel
) {
    suspend fun load(){
        RemoteDataSource.getOrderDetail(id)
            .collect(OrderDetailCollector(viewModel))
    }
}
