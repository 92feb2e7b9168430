/*
 * Suspending pass-through with no arguments that returns the DriverInfo response of
 * RemoteDataSource.apiService.getIdentityAndDriverInfo unchanged.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo

suspend fun getIdentityAndDriverInfo(): BaseResponse<DriverInfo> =
    RemoteDataSource.apiService.getIdentityAndDriverInfo()
