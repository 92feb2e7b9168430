/*
 * Forwards a ResetPasswordBody to apiService.setOrResetPassword and returns the service's String
 * response without inspecting it.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.settings.bean.ResetPasswordBody

suspend fun setOrResetPassword(body: ResetPasswordBody): BaseResponse<String> {
    return RemoteDataSource.apiService.setOrResetPassword(body)
}
