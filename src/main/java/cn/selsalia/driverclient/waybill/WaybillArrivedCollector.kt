/*
 * Forwards each Boolean ApiResult of an arrival confirmation into the model's
 * confirmArrivedResult, in the order emitted.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class WaybillArrivedCollector(private val model: WayBillViewModel): FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        model.confirmArrivedResult.emit(value)
    }
}
