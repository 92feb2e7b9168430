/*
 * Re-emits each Boolean ApiResult of the location-status update on updateWaybillUploadStatus, kept
 * apart from updateWaybillStatus, which the plain status update fills.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateWaybillReportLocationStatusCollector(private val viewModel: WayBillViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.updateWaybillUploadStatus.emit(value)
    }
}
