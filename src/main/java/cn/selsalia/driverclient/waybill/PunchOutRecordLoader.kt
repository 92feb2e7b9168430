/*
 * Loads punch-out records for one id and relays every result via PunchOutRecordCollector into the
 * view model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

class PunchOutRecordLoader(
    private val id:Int,
    private val viewModel: WayBillViewModel
) {
    suspend fun load(){
        RemoteDataSource.getPunchOutRecord(id)
            .collect(PunchOutRecordCollector(viewModel))
    }
}
