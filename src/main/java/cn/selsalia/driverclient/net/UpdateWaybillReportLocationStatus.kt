/*
 * Routes the state body through the API service's updateWaybillStatus call and returns its
 * response unchanged.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.order.bean.UpdateWayBillStateBody

suspend fun updateWaybillReportLocationStatus(body: UpdateWayBillStateBody):BaseResponse<Boolean> {
    return RemoteDataSource.apiService.updateWaybillStatus(body)
}
