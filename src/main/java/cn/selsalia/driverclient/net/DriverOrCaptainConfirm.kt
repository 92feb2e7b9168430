/*
 * Passes the integer id straight to driverOrCaptainConfirm and returns the Boolean response.
 */
package cn.selsalia.driverclient.net

/**
 * 车队长或司机确认
 */
suspend fun driverOrCaptainConfirm(id:Int): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.driverOrCaptainConfirm(id)
}
