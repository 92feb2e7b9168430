/*
 * Forwards each Boolean ApiResult from a waybill picture upload into the model's
 * uploadWaybillPicture flow, in emission order.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class UploadWaybillPictureCollector(private val model: WayBillViewModel): FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        model.uploadWaybillPicture.emit(value)
    }
}
