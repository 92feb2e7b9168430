/*
 * Passes the password body to the API service and returns its response unchanged.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.settings.bean.PasswordBody

suspend fun updatePasswordByCode(body: PasswordBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.updatePasswordByCode(body)
}
