/*
 * Changes the login password in one of two modes chosen by the intent. With a non-empty KEY_TOKEN
 * extra the new password is sent with that token; otherwise an SMS code for the KEY_PHONE number
 * must be entered. initView reads the extras, wires the clicks and subscribes to two
 * LoginViewModel flows. On the SMS path the AuthDialog result starts a countdown whose onStart
 * sends the code request. A successful change reopens LoginActivity and sets RESULT_OK before
 * finishing.
 */
package cn.selsalia.driverclient.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityResetPasswordBinding
import cn.selsalia.driverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.driverclient.login.captcha.AuthDialog
import cn.selsalia.driverclient.mine.settings.bean.PasswordBody
import cn.selsalia.driverclient.mine.settings.bean.ResetTokenPasswordBody
import cn.selsalia.driverclient.utils.UserAccountUtil
import cn.selsalia.driverclient.utils.countDownCoroutines
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.showShortToast
import kotlinx.coroutines.Job

const val KEY_PHONE = "key_phone"
const val KEY_TOKEN = "key_token"
const val KEY_PASSWORD_TOO_SIMPLE = "key_password_too_simple"

/**
 * 修改登录密码. With [KEY_TOKEN] (the reset token a password login hands out when the password is
 * too simple or expired) only the new password is asked; with [KEY_PHONE] an SMS code sent to that
 * phone authorises the change. Afterwards the login screen opens again, in password mode.
 */
class EditPasswordActivity : BaseActivity<ActivityResetPasswordBinding>() {
    private val mViewModel: LoginViewModel by viewModels()
    /**
     * Null and empty both count as no token; resetPassword applies the same isNullOrEmpty test, so
     * the layout chosen here and the request sent later always agree.
     */
    private var mToken: String? = null
    private var mPhoneNumber = ""
    private var mCountdownJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        mToken = intent.getStringExtra(KEY_TOKEN)
        mPhoneNumber = intent.getStringExtra(KEY_PHONE).orEmpty()
        binding.titleView.setTitleName("修改密码")
        binding.titleView.setTitleBackListener { finish() }
        if (mToken.isNullOrEmpty()) {
            binding.tvPhoneNumber.text = UserAccountUtil.desensitizedPhone(mPhoneNumber)
        } else {
            // The token stands for the phone and the SMS code.
            binding.constraintLayout.setGone()
        }
        binding.tvGetCode.setOnClickListener { showAuthDialog() }
        binding.btnReset.setOnClickListener { resetPassword() }

        mViewModel.smsCodeFlow.launchAndCollectIn(this) {
            it.handleResult({ showShortToast(getString(R.string.toast_get_verify_code_suc)) })
        }
        mViewModel.resetPasswordResponseFLow.launchAndCollectIn(this) {
            // Runs before handleResult, so the loading indicator started in resetPassword is
            // dismissed whatever the result.
            hideLoading()
            it.handleResult({
                showShortToast("密码修改成功，请重新登录")
                // CLEAR_TOP finishes any activities above an existing LoginActivity in the task,
                // this one included, rather than adding another login screen on top.
                startActivity(Intent(this@EditPasswordActivity, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("key_is_verify_login", false))
                setResult(RESULT_OK)
                finish()
            })
        }
    }

    private fun resetPassword() {
        val code = binding.etVerifyCode.text.toString()
        val password = binding.etNewPwd.text.toString()
        // Checks stop at the first failure: with no token and an empty code only the code prompt
        // appears, whatever the passwords; in token mode the code check is skipped.
        when {
            mToken.isNullOrEmpty() && code.isEmpty() -> showShortToast("请输入验证码")
            password.isEmpty() -> showShortToast("请输入新密码")
            password != binding.etConfirmPassword.text.toString() -> showShortToast("两次输入的密码不一致")
            else -> {
                showLoading()
                if (mToken.isNullOrEmpty()) {
                    mViewModel.updatePasswordByCode(PasswordBody(code = code, newPassword = password))
                } else {
                    mViewModel.resetTokenUpdatePassword(ResetTokenPasswordBody(password, mToken))
                }
            }
        }
    }

    private fun showAuthDialog() {
        val dialog = AuthDialog()
        dialog.setContext(this)
        dialog.setOnResultsListener {
            // The SMS request goes out from onStart with the dialog's result as its captcha value,
            // so it is sent only after the dialog succeeds. Disabling tvGetCode there stops its
            // click listener from opening another dialog until onFinish enables it again.
            mCountdownJob = countDownCoroutines(
                scope = lifecycleScope,
                onTick = { i -> binding.tvGetCode.text = "重新获取($i)" },
                onStart = {
                    binding.tvGetCode.isEnabled = false
                    binding.tvGetCode.setTextColor(getCompatColor(R.color.ui_999999))
                    mViewModel.getSmsCode(SmsCodeRequestBody(it, mPhoneNumber, SCENE_UPDATE_PASSWORD))
                },
                onFinish = {
                    binding.tvGetCode.isEnabled = true
                    binding.tvGetCode.setTextColor(getCompatColor(R.color.colorPrimary))
                    binding.tvGetCode.text = getString(R.string.send_code)
                }
            )
        }
        dialog.show()
    }

    companion object {
        /** 短信验证码场景: 修改登录密码 */
        private const val SCENE_UPDATE_PASSWORD = 3
    }
}
