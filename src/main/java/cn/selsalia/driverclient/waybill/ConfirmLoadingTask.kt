/*
 * Confirms loading for the waybill with the given id and body, and delivers the results to the
 * view model. Each invoke call makes a new request, and it returns once that result flow
 * completes.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.LoadingBody

internal class ConfirmLoadingTask(
    private val id: Int,
    private val body: LoadingBody,
    private val viewModel: WayBillViewModel
) {
    suspend operator fun invoke() {
        RemoteDataSource.confirmLoading(id, body)
            .collect(ConfirmLoadingCollector(viewModel))
    }
}
