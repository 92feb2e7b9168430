/*
 * Forwards an UnBindBody, not the BindBody used by the other invite calls, to
 * driverOrCaptainUnbind and returns its Boolean response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.UnBindBody

/**
 * 司机或车队长解绑
 */
suspend fun driverOrCaptainUnbind(body: UnBindBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.driverOrCaptainUnbind(body)
}
