/*
 * After the first login that follows an unlock, stores the response token in default MMKV. It then
 * opens settings through the activity's launcher with the first-unlock flag set.
 */
package cn.selsalia.driverclient.login

import android.content.Intent
import cn.selsalia.driverclient.login.bean.LoginResponse
import cn.selsalia.driverclient.mine.settings.SettingsActivity
import com.tencent.mmkv.MMKV

private class FirstLoginAfterUnlockAction(
    private val response: LoginResponse?,
    private val activity: LoginActivity
) : () -> Unit {
    override fun invoke() {
        // 首次解锁后登录，保存 token 并跳转到设置页面
        MMKV.defaultMMKV().encode("KEYTOKEN", response?.token)
        val intent = Intent(activity, SettingsActivity::class.java)
        intent.putExtra("key_first_unlock_pwd_login", true)
        activity.mLauncher.launch(intent)
    }
}
