/*
 * Routes a login result by retry count: zero shows the lock dialog, and any other value, including
 * null data, goes to the first-login-after-unlock path.
 */
package cn.selsalia.driverclient.login

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.login.bean.LoginResponse

private class RetryCountCheck(
    private val result: ApiResult<LoginResponse>,
    private val activity: LoginActivity
) : () -> Unit {
    override fun invoke() {
        if (result.data?.retryCount == 0) {
            activity.showAccountLockDialog(result.data)
        } else {
            activity.showFirstLoginAfterUnLock(result.data)
        }
    }
}
