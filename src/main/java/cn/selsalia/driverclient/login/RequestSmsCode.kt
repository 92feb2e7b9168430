/*
 * Starts an SMS code request. The sent flag is cleared first, so only a later success sets it
 * again, and the button is disabled and greyed out to block repeat taps.
 */
package cn.selsalia.driverclient.login

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.driverclient.utils.getCompatColor

private class RequestSmsCode(
    private val activity: LoginActivity,
    private val result: String
) : () -> Unit {
    override fun invoke() {
        activity.isCodeSendSuccess = false
        activity.binding.tvLoginGetCode.isEnabled = false
        activity.binding.tvLoginGetCode.setTextColor(getCompatColor(R.color.ui_999999))
        activity.mViewModel.getSmsCode(
            SmsCodeRequestBody(
                result,
                activity.mPhoneNumber,
                1
            )
        )
    }
}
