/*
 * Forwards the waybill trailer change to the API service and returns the wrapped boolean result.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.waybill.bean.UpdateWaybillTrailerBody

/**
 * 修改运单使用挂车
 */
suspend fun updateWaybillTrailer(body: UpdateWaybillTrailerBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.updateWaybillTrailer(body)
}
