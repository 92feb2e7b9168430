/*
 * Passes a ResetTokenPasswordBody straight to RemoteDataSource.apiService and returns its Boolean
 * response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.settings.bean.ResetTokenPasswordBody

suspend fun resetTokenUpdatePassword(body: ResetTokenPasswordBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.resetTokenUpdatePassword(body)
}
