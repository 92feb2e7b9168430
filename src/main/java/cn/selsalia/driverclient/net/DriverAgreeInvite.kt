/*
 * Suspending wrapper that forwards a BindBody to RemoteDataSource.apiService.driverAgreeInvite and
 * returns its String response as is.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindBody

suspend fun driverAgreeInvite(body: BindBody): BaseResponse<String> {
    return RemoteDataSource.apiService.driverAgreeInvite(body)
}
