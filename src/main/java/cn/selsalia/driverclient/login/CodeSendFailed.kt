/*
 * Records a failed code send by clearing the activity's sent flag, then shows the result's message
 * as a toast.
 */
package cn.selsalia.driverclient.login

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.showShortToast

private class CodeSendFailed(
    private val activity: LoginActivity,
    private val result: ApiResult<Boolean>
) : () -> Unit {
    override fun invoke() {
        activity.isCodeSendSuccess = false
        showShortToast(result.message)
    }
}
