/*
 * Lets a user unlock the account for the phone number passed in the launching intent. Tapping the
 * send-code text opens a captcha dialog. Its result starts a countdown whose start step requests
 * an SMS code through LoginViewModel. Text listeners copy the SMS code, ID number and name into
 * fields, which the unlock button checks and submits. The unlock response flow then hides the
 * loading state, records the phone as unlocked in MMKV, and may return to the splash screen.
 */
package cn.selsalia.driverclient.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivityAccountUnlockingBinding
import cn.selsalia.driverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.driverclient.login.bean.UnlockBody
import cn.selsalia.driverclient.login.captcha.AuthDialog
import cn.selsalia.driverclient.utils.UserAccountUtil
import cn.selsalia.driverclient.utils.countDownCoroutines
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job

class AccountUnlockingActivity : BaseActivity<ActivityAccountUnlockingBinding>() {

    /**
     * Both result flows collected in launchData come from this ViewModel, so the requests sent
     * from the listeners report back through them.
     */
    private val mViewModel: LoginViewModel by viewModels()

    /**
     * Set true by a successful SMS result, and false by a failed one or by the start of a new
     * countdown.
     */
    private var isCodeSendSuccess = false
    private var mCountdownJob: Job? = null
    /**
     * Keeps the latest captcha result; the SMS request itself uses the value passed to the dialog
     * listener.
     */
    private var mCaptchaVerification = ""
    private var mSmsCode: String = ""
    private var mPhoneNumber: String? = null
    private var isNeedBackSplash = false // 是否是从启动页一键解锁过来的，如果是的话返回时需要跳转启动页
    private var mIdCardNumber: String? = null
    private var mName: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // May be null; later uses call orEmpty, so a missing extra becomes an empty string in the
        // masked display and in both requests.
        mPhoneNumber = intent.getStringExtra("key_login_mobile")
        isNeedBackSplash = intent.getBooleanExtra("key_one_key_unlock", false)
        binding.apply {
            titleView.setTitleName("账号解锁")
            itemPhoneNumber.content = UserAccountUtil.desensitizedPhone(mPhoneNumber.orEmpty())
        }
        setViewListener()
        launchData()
    }

    private fun launchData() {
        mViewModel.apply {
            // Collection is tied to this activity's lifecycle through launchAndCollectIn.
            smsCodeFlow.launchAndCollectIn(this@AccountUnlockingActivity) {
                it.handleResult(
                    successAction = { isCodeSendSuccess = true },
                    errorAction = {
                        isCodeSendSuccess = false
                        showShortToast(it.message)
                    }
                )
            }
            unlockAccountResponseFLow.launchAndCollectIn(this@AccountUnlockingActivity) {
                // Runs before handling either outcome, so the loading state shown by the unlock
                // button is always cleared.
                hideLoading()
                // On success the phone number itself is the MMKV key, stored with true. The splash
                // screen is started before finish so the user lands there rather than on the
                // previous screen.
                it.handleResult(
                    successAction = {
                        showShortToast("账号已解锁")
                        // 记录该手机号已解锁
                        MMKV.defaultMMKV().encode(mPhoneNumber, true)
                        if (isNeedBackSplash) {
                            jumpToSplash()
                        }
                        finish()
                    },
                    errorAction = {
                        JsCommonDialog.Builder()
                            .setTitle("提示")
                            .setContent("验证信息有误，解锁失败，请检查信息后再试!")
                            .showNegativeButton(false)
                            .show(supportFragmentManager, this@AccountUnlockingActivity)
                    }
                )
            }
        }
    }

    private fun setViewListener() {
        binding.apply {
            // When opened from the one-key unlock on the splash screen, going back also reopens
            // the splash screen.
            titleView.setTitleBackListener {
                if (isNeedBackSplash) {
                    jumpToSplash()
                    finish()
                } else {
                    finish()
                }
            }
            tvSendCode.setOnClickListener {
                showAuthDialog()
            }
            // Only afterTextChanged is used; it stores the whole current text each time.
            etSmsCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    mSmsCode = s.toString()
                }
            })
            itemIdCard.setEditAfterTextChanged { mIdCardNumber = it }
            itemName.setEditAfterTextChanged { mName = it }
            btnUnlock.setOnClickListener {
                // Fields are checked in order: SMS code, ID number, then name. The first empty one
                // shows a toast and stops. There is no format check.
                if (mSmsCode.isEmpty()) {
                    showShortToast("请输入验证码")
                    return@setOnClickListener
                }
                if (mIdCardNumber.isNullOrEmpty()) {
                    showShortToast("请输入身份证号")
                    return@setOnClickListener
                }
                if (mName.isNullOrEmpty()) {
                    showShortToast("请输入姓名")
                    return@setOnClickListener
                }
                showLoading()
                // UnlockBody takes, in order, the SMS code, ID number, phone number and name.
                mViewModel.unlockAccount(UnlockBody(mSmsCode, mIdCardNumber.orEmpty(), mPhoneNumber.orEmpty(), mName.orEmpty()))
            }
        }
    }

    private fun showAuthDialog() {
        val dialog = AuthDialog()
        dialog.setContext(this)
        // The listener receives the captcha verification string. The countdown, and with it the
        // SMS request, starts only after the captcha dialog reports a result.
        dialog.setOnResultsListener {
            mCaptchaVerification = it
            Log.i(getTAG(), "check result: $it")
            // onStart disables and greys the send button, which blocks a second dialog. It then
            // sends the captcha result, the phone number and 11. onTick shows the remaining count,
            // and onFinish restores the button.
            mCountdownJob =
                countDownCoroutines(
                    scope = lifecycleScope,
                    onTick = { i ->
                        binding.tvSendCode.text = "重新获取($i)"
                    },
                    onStart = {
                        isCodeSendSuccess = false
                        binding.tvSendCode.isEnabled = false
                        binding.tvSendCode.setTextColor(getCompatColor(R.color.ui_999999))
                        mViewModel.getSmsCode(SmsCodeRequestBody(it, mPhoneNumber.orEmpty(), 11))
                    },
                    onFinish = {
                        binding.tvSendCode.isEnabled = true
                        binding.tvSendCode.setTextColor(getCompatColor(R.color.colorPrimary))
                        binding.tvSendCode.text = "获取验证码"
                    }
                )
        }
        dialog.show()
    }

    /**
     * Starts the splash screen without intent flags; callers call finish themselves.
     */
    fun jumpToSplash() {
        startActivity(Intent(this, SplashScreenActivity::class.java))
    }
}
