/*
 * Relays every trunk-info result from a flow into the view model's getTrunkInfoByNumberResponse,
 * in arrival order, so whatever observes that stream sees each result.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.mycar.bean.TrunkInfo

import kotlinx.coroutines.flow.FlowCollector

class TrunkInfoByNumberCollector(private val viewModel: WayBillViewModel)
    : FlowCollector<ApiResult<TrunkInfo>> {
    override suspend fun emit(value: ApiResult<TrunkInfo>) {
        viewModel.getTrunkInfoByNumberResponse.emit(value)
    }
}
