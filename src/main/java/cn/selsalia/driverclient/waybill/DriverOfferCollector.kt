/*
 * Forwards each driver offer result, carrying a String, into the view model's driverOffer in
 * emission order, with no mapping.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class DriverOfferCollector(private val viewModel: WayBillViewModel) :
    FlowCollector<ApiResult<String>> {
    override suspend fun emit(value: ApiResult<String>) {
        viewModel.driverOffer.emit(value)
    }
}
