/*
 * Requests the change records of one waybill by id and sends every emitted result through
 * WaybillChangeRecordsCollector to the view model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

class WaybillChangeRecordsLoader(private val waybillId: Int, private val viewModel: WayBillViewModel) {


    suspend operator fun invoke() {
        RemoteDataSource.getWaybillChangeRecords(
            waybillId
        ).collect(WaybillChangeRecordsCollector(viewModel))
    }
}
