/*
 * Hands each page of the waybill list, as an ApiResult, from the flow to the view model's
 * waybillListResponse stream.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.WaybillListResponse

import kotlinx.coroutines.flow.FlowCollector

class WaybillPageCollector(private val viewModel: WayBillViewModel)
    : FlowCollector<ApiResult<WaybillListResponse>> {

    override suspend fun emit(value: ApiResult<WaybillListResponse>) {
        viewModel.waybillListResponse.emit(value)
    }
}
