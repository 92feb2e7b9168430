/*
 * Loads trunk info for one number and hands each result to the view model.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

class TrunkInfoByNumberLoader(
    private val number: String,
    private val viewModel: WayBillViewModel
) {
    /**
     * Suspends until the remote flow completes.
     */
    suspend operator fun invoke() {
        RemoteDataSource.getTrunkInfoByNumber(number)
            .collect(TrunkInfoByNumberCollector(viewModel))
    }
}
