/*
 * Passes the pay password body to the API service's updatePayPassword and returns its response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.settings.bean.PayPasswordBody

suspend fun updatePayPassword(body: PayPasswordBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.updatePayPassword(body)
}
