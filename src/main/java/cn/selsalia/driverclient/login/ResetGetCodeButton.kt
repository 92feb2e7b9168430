/*
 * Returns the get-code button to its enabled, primary-coloured starting text, undoing the disabled
 * grey state set when a code is requested.
 */
package cn.selsalia.driverclient.login

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.utils.getCompatColor

private class ResetGetCodeButton(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() { // 重置获取验证码按钮
        activity.binding.tvLoginGetCode.isEnabled = true
        activity.binding.tvLoginGetCode.setTextColor(getCompatColor(R.color.colorPrimary))
        activity.binding.tvLoginGetCode.text = "获取验证码"
    }
}
