/*
 * Forwards a OneKeyLoginBody to apiService.oneKeyLogin, yielding the same LoginResponse type as
 * the password login request.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.login.bean.LoginResponse
import cn.selsalia.driverclient.login.bean.OneKeyLoginBody

internal class OneKeyLoginRequest(private val body: OneKeyLoginBody) {
    suspend operator fun invoke(): BaseResponse<LoginResponse> {
        return RemoteDataSource.apiService.oneKeyLogin(body)
    }
}
