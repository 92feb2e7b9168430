/*
 * Suspends while forwarding bindingStatus, pageNo and pageSize unchanged to
 * RemoteDataSource.apiService, returning its BaseResponse result.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindingDriverInfoResponse

suspend fun queryBandingDriverInfo(bindingStatus:Int,pageNo:Int,pageSize:Int):BaseResponse<BindingDriverInfoResponse> = RemoteDataSource.apiService.queryBandingDriverInfo(bindingStatus,pageNo,pageSize)
