/*
 * Fetches one page of offer records remotely and hands each result to
 * WayBillViewModelGetOfferRecordCollector; load returns once that flow completes.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

class OfferRecordLoader(
    private val pageNo:Int,
    private val pageSize:Int,
    private val viewModel: WayBillViewModel
) {
    suspend fun load(){
        RemoteDataSource.getOfferRecord(pageNo,pageSize)
            .collect(WayBillViewModelGetOfferRecordCollector(viewModel))
    }
}
