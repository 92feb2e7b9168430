/*
 * Copies each offer record result into the model's offerRecordResponse, unlike the page collector,
 * which writes the same response type to offerList.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.OfferRecordResponse

import kotlinx.coroutines.flow.FlowCollector

internal class WayBillViewModelGetOfferRecordCollector(
    private val model: WayBillViewModel
) : FlowCollector<ApiResult<OfferRecordResponse>> {
    override suspend fun emit(value: ApiResult<OfferRecordResponse>) {
        model.offerRecordResponse.emit(value)
    }
}
