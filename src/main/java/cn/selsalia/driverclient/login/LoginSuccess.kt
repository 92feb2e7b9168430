/*
 * Passes a successful login result's data, which may be null, on to the activity's
 * handleLoginResult.
 */
package cn.selsalia.driverclient.login

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.login.bean.LoginResponse

private class LoginSuccess(
    private val activity: LoginActivity,
    private val result: ApiResult<LoginResponse>
) : () -> Unit {
    override fun invoke() {
        activity.handleLoginResult(result.data)
    }
}
