/*
 * Relays each car price list result, unchanged and in arrival order, into the model's getCarPrice,
 * suspending until that emit returns.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.CarPriceInfo

import kotlinx.coroutines.flow.FlowCollector

internal class WayBillViewModelGetCarPriceCollector(
    private val model: WayBillViewModel
) : FlowCollector<ApiResult<List<CarPriceInfo>>> {
    override suspend fun emit(value: ApiResult<List<CarPriceInfo>>) {
        model.getCarPrice.emit(value)
    }
}
