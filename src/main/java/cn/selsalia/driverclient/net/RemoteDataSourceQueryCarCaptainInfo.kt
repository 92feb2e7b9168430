/*
 * Forwards mobile unchanged to RemoteDataSource.apiService.queryCarCaptainInfo, suspending until
 * its BaseResponse returns.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.DriverCaptainInfo

suspend fun queryCarCaptainInfo(mobile:String): BaseResponse<DriverCaptainInfo> = RemoteDataSource.apiService.queryCarCaptainInfo(mobile)
