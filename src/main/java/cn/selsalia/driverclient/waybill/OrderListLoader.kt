/*
 * Holds one order-list query (paging, route, goods, vehicle length and model filters, number and
 * an optional position) and runs it on each load call.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

class OrderListLoader(
    private val pageNo:Int,
    private val pageSize:Int,
    private val startPoint:String,
    private val endPoint:String,
    private val goodsName:String,
    private val needCarLength:List<Double>,
    private val needCarModel:List<Int>,
    private val number:String,
    private val lat:Double?,
    private val lon:Double?,
    private val viewModel: WayBillViewModel
) {

    suspend fun load(){
        // Arguments follow constructor order; nullable lat and lon pass through as given, and
        // results go via OrderListCollector.
        RemoteDataSource.getOrderList(
            pageNo,
            pageSize,
            startPoint,
            endPoint,
            goodsName,
            needCarLength,
            needCarModel,
            number,
            lat,
            lon
        ).collect(OrderListCollector(viewModel))
    }

}
