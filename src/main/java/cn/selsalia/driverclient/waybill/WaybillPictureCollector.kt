/*
 * Forwards each waybill-picture ApiResult emitted by a flow into the view model's
 * waybillPictureResponse stream, in the order the results arrive.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.WaybillPictureResponse

import kotlinx.coroutines.flow.FlowCollector

class WaybillPictureCollector(private val viewModel: WayBillViewModel)
    : FlowCollector<ApiResult<WaybillPictureResponse>> {
    override suspend fun emit(value: ApiResult<WaybillPictureResponse>) {
        viewModel.waybillPictureResponse.emit(value)
    }
}
