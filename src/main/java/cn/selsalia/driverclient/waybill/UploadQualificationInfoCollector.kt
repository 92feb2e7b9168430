/*
 * Forwards each Boolean ApiResult from a qualification upload into the model's
 * uploadQualificationResponse, one at a time as collected.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class UploadQualificationInfoCollector(private val model: WayBillViewModel): FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        model.uploadQualificationResponse.emit(value)
    }
}
