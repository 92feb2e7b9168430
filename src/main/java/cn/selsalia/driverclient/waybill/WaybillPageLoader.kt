/*
 * Holds one set of waybill list query parameters. When invoked, it requests that page from the
 * remote source and feeds each result to the view model through WaybillPageCollector.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource

class WaybillPageLoader(
    private val pageNo: Int,
    private val pageSize: Int,
    private val status: Int?,
    private val statusList: Array<Int?>?,
    private val waybillNumber: String?,
    private val startingAddress: String?,
    private val finalAddress: String?,
    private val consignorMessage: String?,
    private val consigneeMessage: String?,
    private val queryView: String?,
    private val viewModel: WayBillViewModel
) {

    /**
     * Arguments are passed by position, so their order must match getWaybillPage's parameters; the
     * six String filters share a type, so swapping two would still compile.
     */
    suspend operator fun invoke() {
        RemoteDataSource.getWaybillPage(
            pageNo,
            pageSize,
            status,
            statusList,
            waybillNumber,
            startingAddress,
            finalAddress,
            consignorMessage,
            consigneeMessage,
            queryView
        ).collect(WaybillPageCollector(viewModel))
    }
}
