/*
 * Relays each car position result it receives, unchanged, into the model's getCarPosition, so the
 * action's collect resumes only after that emit returns.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.CarPosition

import kotlinx.coroutines.flow.FlowCollector

internal class WayBillViewModelGetCarPositionCollector(
    private val model: WayBillViewModel
) : FlowCollector<ApiResult<CarPosition>> {
    override suspend fun emit(value: ApiResult<CarPosition>) {
        model.getCarPosition.emit(value)
    }
}
