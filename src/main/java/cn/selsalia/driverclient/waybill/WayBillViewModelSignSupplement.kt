/*
 * Requests manual signing of a supplement contract and emits each response on
 * driverChangeAddresstUrl.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

suspend fun WayBillViewModel.signSupplement(contractId: String, waybillId: Int) =
    RemoteDataSource.manualSignSupplementContract(contractId, waybillId).collect {
        driverChangeAddresstUrl.emit(it)
    }
