/*
 * Sends the report-location status body and routes each Boolean result to the view model's
 * updateWaybillUploadStatus, not to updateWaybillStatus.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.order.bean.UpdateWayBillStateBody

internal suspend fun WayBillViewModel.updateWaybillReportLocationStatus(body: UpdateWayBillStateBody) {
    RemoteDataSource.updateWaybillReportLocationStatus(body)
        .collect(UpdateWaybillReportLocationStatusCollector(this))
}
