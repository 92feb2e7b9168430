/*
 * Submits the given change record remotely and collects the result flow into the view model.
 * invoke suspends until that flow completes, so callers run it in a coroutine.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.WaybillChangeRecord

internal class CreateChangeRecordTask(
    private val body: WaybillChangeRecord,
    private val viewModel: WayBillViewModel
) {
    suspend operator fun invoke() {
        RemoteDataSource.createChangeRecord(body)
            .collect(CreateChangeRecordCollector(viewModel))
    }
}
