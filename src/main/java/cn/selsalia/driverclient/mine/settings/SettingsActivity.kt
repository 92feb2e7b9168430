package cn.selsalia.driverclient.mine.settings

import android.os.Bundle
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.databinding.ActivitySettingsBinding

/**
 * 设置: hosts the settings graph (navigation/settings_nav_graph); its start is SettingsFragment.
 */
class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    /**
     * Null until SettingsFragment clears it; then the extra is no longer read.
     */
    private var mSetPayPwd: Boolean? = null

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Opened to set the login password (the home screen's prompt).
     */
    fun isNaviPasswordPage() = intent.getBooleanExtra("key_is_navi_password_page", false)

    /**
     * Opened by the first login after an account unlock, to set a new login password.
     */
    fun isUpdatePwdAfterUnlock() = intent.getBooleanExtra("key_first_unlock_pwd_login", false)

    /**
     * Opened by the cash-out screen to set the pay password.
     */
    fun isSetPayPwd() = mSetPayPwd ?: intent.getBooleanExtra("key_is_set_pay_pwd", false)

    fun setSetPayPwd(isSetPayPwd: Boolean) {
        mSetPayPwd = isSetPayPwd
    }
}
