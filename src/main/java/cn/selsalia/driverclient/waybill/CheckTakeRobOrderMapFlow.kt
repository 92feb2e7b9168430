/*
 * Adapts the waybill-limit flow into a flow of order check results by collecting it through
 * CheckTakeRobOrderMapCollector with the order id. Nothing runs until collect is called, and each
 * collect starts the upstream again.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckTakeRobOrderMapFlow(
    private val upstream: Flow<ApiResult<Boolean>>,
    private val orderId: Int
) : Flow<ApiResult<ContractSignStatus>> {
    override suspend fun collect(collector: FlowCollector<ApiResult<ContractSignStatus>>) {
        upstream.collect(CheckTakeRobOrderMapCollector(collector, orderId))
    }
}
