/*
 * Wraps one suspend call to apiService.loginByPassword with the body fixed at construction; the
 * instance is called directly, as request().
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.login.bean.LoginResponse
import cn.selsalia.driverclient.login.bean.PasswordLoginBody

internal class LoginByPasswordRequest(private val body: PasswordLoginBody) {
    suspend operator fun invoke(): BaseResponse<LoginResponse> {
        return RemoteDataSource.apiService.loginByPassword(body)
    }
}
