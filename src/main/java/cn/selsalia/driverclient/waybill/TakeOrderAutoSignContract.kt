/*
 * Requests automatic contract signing for a waybill and hands every emitted result to a collector
 * bound to this view model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

internal suspend fun WayBillViewModel.takeOrderAutoSignContract(
    contractId: String,
    waybillId: Int
) {
    RemoteDataSource.takeOrderAutoSignContract(contractId, waybillId)
        .collect(TakeOrderAutoSignContractCollector(this))
}
