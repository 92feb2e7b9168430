/*
 * Passes each vehicle check result into the view model's trunkOnlineInfo as it is, including
 * results whose data is null.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.TrunkOnlineInfo

import kotlinx.coroutines.flow.FlowCollector

internal class CheckVehicleExistCollector(private val viewModel: WayBillViewModel) :
    FlowCollector<ApiResult<TrunkOnlineInfo?>> {
    override suspend fun emit(value: ApiResult<TrunkOnlineInfo?>) {
        viewModel.trunkOnlineInfo.emit(value)
    }
}
