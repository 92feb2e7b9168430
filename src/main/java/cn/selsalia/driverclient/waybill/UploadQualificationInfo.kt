/*
 * Uploads qualification details and suspends until the returned flow completes, pushing each
 * ApiResult into the model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.order.bean.UploadQualificationBody

suspend fun uploadQualificationInfo(model: WayBillViewModel, body: UploadQualificationBody) {
    return RemoteDataSource.uploadQualification(body).collect(UploadQualificationInfoCollector(model))
}
