/*
 * Checks whether the driver may take the given order, based on the driver's waybill-limit answer.
 * An ERROR status or false data is passed on as an ERROR result with null data. Otherwise the
 * order is checked remotely and only the last value of that check goes downstream. Null data with
 * a non-error status also leads to the remote check, since only false stops it.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.ApiStatus
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.last

internal class CheckTakeRobOrderMapCollector(
    private val collector: FlowCollector<ApiResult<ContractSignStatus>>,
    private val orderId: Int
) : FlowCollector<ApiResult<Boolean>> {

    override suspend fun emit(value: ApiResult<Boolean>) {
        // The driver may not take another order: report an error instead of checking the order
        if (value.status == ApiStatus.ERROR || value.data == false) {
            collector.emit(
                ApiResult(
                    ApiStatus.ERROR, null, message =
                    value.message.ifEmpty { "抱歉，暂时无法同时承接2个以上的订单！" }
                )
            )
            return
        }
        // last() collects the whole check flow and suspends until that flow completes. It throws
        // if the flow emits nothing.
        val checkTakeRobOrderResult =
            RemoteDataSource.checkTakeRobOrder(orderId).last()
        collector.emit(checkTakeRobOrderResult)
    }
}
