/*
 * Copies each offer page result into the model's offerList; it shares the OfferRecordResponse type
 * with the offer record collector but writes to a different field.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.OfferRecordResponse

import kotlinx.coroutines.flow.FlowCollector

internal class WayBillViewModelGetOfferPageCollector(
    private val model: WayBillViewModel
) : FlowCollector<ApiResult<OfferRecordResponse>> {
    override suspend fun emit(value: ApiResult<OfferRecordResponse>) {
        model.offerList.emit(value)
    }
}
