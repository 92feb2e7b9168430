/*
 * Requests contract signing for a waybill; TakeOrderSignContractCollector forwards each result
 * into the view model's contractUrl.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

internal suspend fun WayBillViewModel.takeOrderSignContract(
    contractId: String,
    waybillId: Int
) {
    RemoteDataSource.takeOrderSignContract(contractId, waybillId)
        .collect(TakeOrderSignContractCollector(this))
}
