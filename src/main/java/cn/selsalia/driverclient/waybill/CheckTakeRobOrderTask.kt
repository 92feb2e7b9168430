/*
 * Chains the waybill-limit request, the order check mapping and the view model delivery. invoke
 * suspends until the whole chain completes.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

internal class CheckTakeRobOrderTask(
    private val orderId: Int,
    private val viewModel: WayBillViewModel
) {
    suspend operator fun invoke() {
        CheckTakeRobOrderMapFlow(RemoteDataSource.checkDriverWaybillMax(), orderId)
            .collect(CheckTakeRobOrderResultCollector(viewModel))
    }
}
