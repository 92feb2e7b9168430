/*
 * Sends the waybill status body to the API service and returns its response unchanged.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.waybill.bean.WaybillStatusBody

suspend fun updateWaybillStatus(body: WaybillStatusBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.updateWaybillStatus(body)
}
