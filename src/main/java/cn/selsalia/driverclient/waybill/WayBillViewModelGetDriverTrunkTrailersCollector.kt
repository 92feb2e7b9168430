/*
 * Forwards every trailer list result unchanged into the model's trailerListResult, and each emit
 * suspends the upstream flow until the model accepts it.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.TrunkTrailer

import kotlinx.coroutines.flow.FlowCollector

internal class WayBillViewModelGetDriverTrunkTrailersCollector(
    private val model: WayBillViewModel
) : FlowCollector<ApiResult<List<TrunkTrailer>>> {
    override suspend fun emit(value: ApiResult<List<TrunkTrailer>>) {
        model.trailerListResult.emit(value)
    }
}
