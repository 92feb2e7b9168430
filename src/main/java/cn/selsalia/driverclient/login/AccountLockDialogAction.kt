/*
 * Acts on the account-lock dialog: accounts with real-name status go to the unlock screen, and all
 * others get a toast.
 */
package cn.selsalia.driverclient.login

import android.content.Intent
import cn.selsalia.driverclient.login.bean.LoginResponse
import cn.selsalia.driverclient.utils.showShortToast

internal class AccountLockDialogAction(
    private val response: LoginResponse?,
    private val activity: LoginActivity
) : () -> Unit {
    override fun invoke() {
        // A null response or a null flag counts as not real-name.
        if (response?.isRealName == true) {
            // 解锁账号
            val intent = Intent(activity, AccountUnlockingActivity::class.java).apply {
                // Carries the phone number so the unlock screen can use it.
                putExtra("key_login_mobile", activity.mPhoneNumber)
            }
            activity.startActivity(intent)
        } else {
            showShortToast("当前账号未实名认证，请联系客服人员进行解锁")
        }
    }
}
