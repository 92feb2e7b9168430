/*
 * Forwards mobile unchanged to RemoteDataSource.apiService.queryDriverInfo, giving the same
 * DriverCaptainInfo response type as queryCarCaptainInfo.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.DriverCaptainInfo

suspend fun queryDriverInfo(mobile:String): BaseResponse<DriverCaptainInfo> = RemoteDataSource.apiService.queryDriverInfo(mobile)
