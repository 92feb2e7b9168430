/*
 * Relays each location-upload ApiResult into the model's uploadLocationResult, in the order the
 * flow emits them.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

import kotlinx.coroutines.flow.FlowCollector

class UploadLocationCollector(private val model: WayBillViewModel): FlowCollector<ApiResult<WaybillInfo>> {
    override suspend fun emit(value: ApiResult<WaybillInfo>) {
        // Each value is passed on before the next upstream value is collected.
        model.uploadLocationResult.emit(value)
    }
}
