/*
 * Forwards the pay password body to the API service's SMS code call and returns the server
 * response as is.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.settings.bean.PayPasswordBody

/**
 * 验证码修改支付密码
 */
suspend fun updatePayPasswordBySmsCode(body: PayPasswordBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.updatePayPasswordBySmsCode(body)
}
