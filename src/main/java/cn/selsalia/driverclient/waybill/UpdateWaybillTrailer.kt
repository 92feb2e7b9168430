/*
 * Sends the trailer update body and hands each result to UpdateWaybillTrailerCollector until the
 * flow completes.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.UpdateWaybillTrailerBody

internal suspend fun WayBillViewModel.updateWaybillTrailer(body: UpdateWaybillTrailerBody) {
    RemoteDataSource.updateWaybillTrailer(body)
        .collect(UpdateWaybillTrailerCollector(this))
}
