/*
 * Forwards a BindBody to the shared service's driverAutoAgreeInvite call and returns its Boolean
 * response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BindBody

suspend fun driverAutoAgreeInvite(body: BindBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.driverAutoAgreeInvite(body)
}
