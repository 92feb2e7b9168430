/*
 * Requests supplement contract signing for a waybill and emits each response on
 * driverChangeAddressSignStatus.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

suspend fun WayBillViewModel.signSupplementContract(waybillId: Int) =
    RemoteDataSource.signSupplementContract(waybillId).collect {
        driverChangeAddressSignStatus.emit(it)
    }
