/*
 * Reports the driver's location, suspending until the upload flow completes while each result
 * reaches the model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.mine.home.bean.ReportLocationRequestBody
import cn.selsalia.driverclient.net.RemoteDataSource

suspend fun uploadLocation(model: WayBillViewModel, body: ReportLocationRequestBody) {
    return RemoteDataSource.reportDriverLocation(body).collect(UploadLocationCollector(model))
}
