/*
 * Forwards a BindBody to driverRejectInvite on RemoteDataSource.apiService and returns its Boolean
 * response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindBody

/**
 * 拒绝邀请
 */
suspend fun driverRejectInvite(body: BindBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.driverRejectInvite(body)
}
