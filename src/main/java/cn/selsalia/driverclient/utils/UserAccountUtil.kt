/*
 * Keeps login state in the default MMKV store: a non-empty KEYTOKEN means logged in. Logging out
 * clears the token and the agreement flag, then restarts the app at LoginActivity.
 */
package cn.selsalia.driverclient.utils

import android.text.TextUtils
import cn.selsalia.driverclient.login.LoginActivity
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mmkv.MMKV

object UserAccountUtil {
    /**
     * 更换账号或离线
     */
    fun logoutOrOffline() {
        MMKV.defaultMMKV().encode("KEYTOKEN", "")
        MMKV.defaultMMKV().encode("key_is_agreement", false)
        // All activities are finished first, so LoginActivity is left as the only screen.
        ActivityUtils.finishAllActivities()
        ActivityUtils.startActivity(LoginActivity::class.java)

    }

    /**
     * 检查用户是否已登录
     */
    fun isLogin(): Boolean {
        val isLogin = MMKV.defaultMMKV().decodeString("KEYTOKEN", null)

        return !isLogin.isNullOrEmpty()
    }
    fun checkPwd(pwd: String): Boolean {
       return PasswordsUtils.passwordRuleVerification(pwd)

    }
    fun desensitizedPhone(phone: String): String  {

        return if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three and last four word characters, so 13800000000 becomes
            // 138****0000; input with fewer than seven word characters is returned unchanged.
            val regex = "(\\w{3})\\w*(\\w{4})"
             phone.replace(regex.toRegex(), "$1****$2")
        } else {
            phone
        }
    }
}
