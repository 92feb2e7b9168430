/*
 * Uploads a waybill picture and suspends until its flow completes, passing each ApiResult to the
 * model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.UploadWaybillPictureBody

suspend fun uploadWaybillPicture(model: WayBillViewModel, body: UploadWaybillPictureBody) {
    return RemoteDataSource.uploadWaybillPicture(body).collect(UploadWaybillPictureCollector(model))
}
