/*
 * Queries transport drivers for a content string and streams each result through
 * OrderTransportCollector into the view model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

class OrderTransportLoader(
    private val content:String,
    private val viewModel: WayBillViewModel
) {

    suspend fun load(){
        RemoteDataSource.getOrderTransport(content).collect(OrderTransportCollector(viewModel))
    }

}
