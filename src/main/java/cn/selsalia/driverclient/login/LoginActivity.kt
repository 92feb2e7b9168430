/*
 * Runs a phone-number login screen that switches between SMS-code and password modes, blocks login
 * until the agreement box is ticked, and passes the server's answer through a series of dialogs
 * before opening the home screen. A captcha dialog comes first either before an SMS code is sent
 * or before a password is submitted. Its result either starts a resend countdown that requests the
 * code, or fires the password login. Results come back through three view-model flows, each
 * collected once in initView. Phone number, code, password and captcha result sit in fields that
 * text watchers and the captcha callback update, and they are read when each request body is
 * built.
 */
package cn.selsalia.driverclient.login

import android.app.Activity
import android.content.Intent
import android.net.NetworkInfo
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.BuildConfig
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.ApiStatus
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.BaseApplication
import cn.selsalia.driverclient.databinding.ActivityLoginBinding
import cn.selsalia.driverclient.login.bean.LoginBody
import cn.selsalia.driverclient.login.bean.LoginResponse
import cn.selsalia.driverclient.login.bean.PasswordLoginBody
import cn.selsalia.driverclient.login.captcha.AuthDialog
import cn.selsalia.driverclient.net.H5Api
import cn.selsalia.driverclient.utils.ClickSpan
import cn.selsalia.driverclient.utils.countDownCoroutines
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import com.blankj.utilcode.util.RegexUtils
import com.farsunset.cim.sdk.android.CIMEventListener
import com.farsunset.cim.sdk.android.CIMListenerManager
import com.farsunset.cim.sdk.android.CIMPushManager
import com.farsunset.cim.sdk.android.model.Message
import com.farsunset.cim.sdk.android.model.ReplyBody
import com.farsunset.cim.sdk.android.model.SentBody
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    internal val mViewModel: LoginViewModel by viewModels()
    /**
     * Mirrors the agreement tick box. It becomes true by tapping the box or by accepting the
     * agreement dialog, and btnLogin does nothing but show that dialog while it is false.
     */
    private var isAgree = false
    /**
     * Holds the countdown job returned by countDownCoroutines; it is reassigned each time the
     * captcha passes in SMS-code mode.
     */
    private var mCountdownJob: Job? = null

    /**
     * Set only by the smsCodeFlow collector: true on SUCCESS, false on ERROR and on every other
     * status.
     */
    internal var isCodeSendSuccess = false
    /**
     * Raw phone field text, updated on every edit. It is also the MMKV key under which an unlock
     * marker is read and removed.
     */
    internal var mPhoneNumber = ""
    /**
     * mSmsCode and mPassword both take their text from etLoginCode; which one receives an edit
     * depends on isVerifyCodeLogin at the moment of that edit.
     */
    private var mSmsCode = ""
    private var mPassword = ""

    // 验证码
    private var mCaptchaVerification = ""

    //true 为验证码登录，false为密码登录
    private var isVerifyCodeLogin = true


    /**
     * Only handleLoginNoToken launches through this, and only with EditPasswordActivity. RESULT_OK
     * closes the login screen, and any other result leaves it open.
     */
    internal val mLauncher = registerActivityResult {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The extra defaults to true, so code login is shown when the caller passes nothing.
        // changeLoginView clears etLoginCode here before any watcher is attached, so no watcher
        // runs at this point.
        isVerifyCodeLogin = intent.getBooleanExtra("key_is_verify_login", true)
        changeLoginView()
        launchAndCollect()

        binding.run {
            tvLoginAgreement.text = initAgreement(getString(R.string.user_agreement))
            // A highlight colour of 0 removes the tint drawn on a span while it is pressed.
            tvLoginAgreement.highlightColor = 0
            // Without LinkMovementMethod the TextView never delivers clicks to the ClickSpan
            // ranges built by initAgreement.
            tvLoginAgreement.movementMethod = LinkMovementMethod.getInstance()
            tvChange.setOnClickListener {
                // changeLoginView clears the field after the flip, so the watcher stores an empty
                // string into the value for the new mode and the login button is disabled.
                isVerifyCodeLogin = !isVerifyCodeLogin
                changeLoginView()
            }
            ivAgreementSelect.setOnClickListener {
                // The icon is picked from the old value before the flip. An unticked box (false)
                // gets the selected icon and then becomes true.
                ivAgreementSelect.setImageResource(if (isAgree) R.drawable.ic_select_normal else R.drawable.ic_selected)
                isAgree = !isAgree
            }
            btnLogin.setOnClickListener {
                if (isAgree) {
                    login()
                } else {
                    // The three %s placeholders are filled by initAgreement with the three
                    // agreement titles. Each title becomes a link, so the user can read them
                    // before choosing.
                    val builder = initAgreement("为了更好的保障您的合法权益，请您阅读并同意以下协议%s%s%s")
                    JsCommonDialog.Builder().setTitle("服务协议及隐私保护")
                        .setContent(builder)
                        .setContentGravity(Gravity.START)
                        .showNegativeButton(true)
                        .setNegativeButtonText("不同意")
                        .setNegativeTextColor(R.color.ui_323233)
                        .setPositiveButtonText("同意")
                        .setPositiveCallback {//同意登录并记录一下
                            isAgree = true
                            ivAgreementSelect.setImageResource(R.drawable.ic_selected)
                            login()
                        }
                        .setContentGravity(Gravity.START)
                        .showOnActivity(this@LoginActivity)
                }
            }
            tvLoginGetCode.setOnClickListener {
                // A valid mobile number is required before the captcha dialog that leads to the
                // SMS request is opened.
                if (RegexUtils.isMobileExact(mPhoneNumber)) {
                    showAuthDialog()
                } else {
                    showShortToast("请输入正确的手机号")
                }

            }

            etLoginPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mPhoneNumber = s.toString()
                    // Login needs a valid number plus, in code mode, at least 4 code characters,
                    // or in password mode any non-empty password. For example, a valid number with
                    // code "123" leaves the button disabled, and "1234" enables it.
                    btnLogin.isEnabled = RegexUtils.isMobileExact(mPhoneNumber) &&
                            if (isVerifyCodeLogin) mSmsCode.length >= 4 else mPassword.isNotEmpty()

                }
            })
            etLoginCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val verify = s.toString()
                    if (isVerifyCodeLogin) {
                        mSmsCode = verify
                        // This is the same rule as the phone watcher, written as a negated OR. It
                        // is evaluated here because editing the code field must also update the
                        // button.
                        btnLogin.isEnabled = !(!RegexUtils.isMobileExact(mPhoneNumber)
                                || mSmsCode.length < 4)
                    } else {
                        mPassword = verify
                        btnLogin.isEnabled = !(!RegexUtils.isMobileExact(mPhoneNumber)
                                || verify.isEmpty())
                    }
                }
            })
        }
    }

    /**
     * Swaps the label, icon, hint and input type for the current mode. Password mode hides
     * groupVerifyCode and masks the input.
     */
    private fun changeLoginView() {
        binding.run {
            if (isVerifyCodeLogin) {
                tvChange.text = "手机号密码登录"
                tvSmsCode.text = "短信验证码"
                ivSms.setImageResource(R.drawable.ic_login_verification_code)
                groupVerifyCode.setVisible()
                etLoginCode.hint = "请输入短信验证码"
                etLoginCode.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                tvChange.text = "验证码登录"
                tvSmsCode.text = "密码"
                ivSms.setImageResource(R.drawable.ic_lock)
                groupVerifyCode.setGone()
                etLoginCode.hint = "请输入密码"
                etLoginCode.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Once the watchers are attached, clearing the field resets the stored code or
            // password for the current mode.
            etLoginCode.setText("")
        }
    }

    override fun getTAG() = "wxm"

    override fun isInitImmersionBar() = true

    /**
     * Code mode sends the request directly, since a captcha already preceded the SMS request.
     * Password mode must first pass the captcha, and loginByPassword then runs from the captcha
     * callback.
     */
    private fun login() {
        if (isVerifyCodeLogin) {
            loginByCode()
        } else {
            showAuthDialog()
        }
    }

    private fun loginByCode() {
        showLoading()
        // LoginBody takes the code first and the phone number second.
        mViewModel.login(LoginBody(mSmsCode, mPhoneNumber))
    }

    private fun loginByPassword() {
        showLoading()
        // mCaptchaVerification holds the result of the captcha that has just passed, because this
        // call runs only from that dialog's callback.
        mViewModel.loginByPassword(
            PasswordLoginBody(
                mCaptchaVerification,
                mPassword,
                mPhoneNumber
            )
        )
    }

    private fun launchAndCollect() {
        // Every status hides the loading view. On ERROR an empty server message is replaced by the
        // generic error string.
        mViewModel.smsCodeFlow.launchAndCollectIn(this) {
            when (it.status) {
                ApiStatus.SUCCESS -> {
                    hideLoading()
                    isCodeSendSuccess = true
                    showShortToast(getString(R.string.toast_get_verify_code_suc))
                }
                ApiStatus.ERROR -> {
                    hideLoading()
                    isCodeSendSuccess = false
                    showShortToast(it.message.ifEmpty { getString(R.string.toast_get_error) })
                }
                else -> {
                    hideLoading()
                    isCodeSendSuccess = false
                }
            }
        }
        // Results on this flow go to the unlock check. ERROR shows the server message, and any
        // other status only hides loading.
        mViewModel.loginResponseFLow.launchAndCollectIn(this) {
            hideLoading()
            when (it.status) {
                ApiStatus.SUCCESS -> {
                    showFirstLoginAfterUnLock(it.data)
                }
                ApiStatus.ERROR -> {
                    showShortToast(it.message)
                }
                else -> {

                }
            }
        }
        // Results on this flow go to handleLoginResult, which branches on token, retry count and
        // password flags.
        mViewModel.smsLoginResponseFLow.launchAndCollectIn(this) {
            hideLoading()
            when (it.status) {
                ApiStatus.SUCCESS -> {
                    handleLoginResult(it.data)
                }
                ApiStatus.ERROR -> {
                    showShortToast(it.message)
                }
                else -> {

                }
            }
        }
    }

    /**
     * decodeBool gives false when no value is stored under the phone number. The marker is removed
     * before the dialog opens, so the prompt appears once per marker. Choosing "修改" stores the
     * token and opens EditPasswordActivity without finishing this screen.
     */
    internal fun showFirstLoginAfterUnLock(loginResult: LoginResponse?) {
        if (MMKV.defaultMMKV().decodeBool(mPhoneNumber)) {
            MMKV.defaultMMKV().remove(mPhoneNumber)
            JsCommonDialog.Builder()
                .setTitle("提示")
                .setContent("本次登录检测到您的密码已忘记，是否进行密码的修改?")
                .showNegativeButton(true)
                .setNegativeButtonText("否")
                .setNegativeCallback {
                    loginSuc(loginResult)
                }
                .setPositiveButtonText("修改")
                .setPositiveCallback {
                    // The change by SMS code needs the session, so the token is stored first.
                    MMKV.defaultMMKV().encode("KEYTOKEN", loginResult?.token)
                    startActivity(Intent(this@LoginActivity, EditPasswordActivity::class.java)
                        .apply { putExtra(KEY_PHONE, mPhoneNumber) })
                }
                .show(this@LoginActivity.supportFragmentManager,this@LoginActivity)
        } else {
            loginSuc(loginResult)
        }
    }

    /**
     * A null result or an empty token means no session was issued. Otherwise the dialog chain
     * starts and any unlock marker for this number is removed.
     */
    internal fun handleLoginResult(loginResult: LoginResponse?) {
        if (loginResult?.token.isNullOrEmpty()) {
            handleLoginNoToken(loginResult)
        } else {
            showPasswordWillExpiredDialog(loginResult)
            MMKV.defaultMMKV().remove(mPhoneNumber)
        }
    }

    private fun handleLoginNoToken(loginResult: LoginResponse?) {
        // There are three branches. A non-null, non-zero retryCount shows the remaining-attempts
        // dialog, for example retryCount 2 puts 2 into the message. Exactly 0 shows the lock
        // dialog. A null count leads to the forced password change.
        if (loginResult?.retryCount != null && loginResult.retryCount != 0) {
            JsCommonDialog.Builder()
                .setTitle("提示")
                .setContent("登录失败，账号密码不正确！3次输入错误后，账号将被锁定，还剩${loginResult.retryCount}次机会!")
                .showNegativeButton(true)
                .setNegativeButtonText("重新输入")
                .setNegativeTextColor(R.color.ui_999999)
                .setNegativeCallback {
                    // Clearing the field through the watcher also empties mPassword and disables
                    // the login button.
                    binding.etLoginCode.setText("")
                }
                .setPositiveButtonText("验证码登录")
                .setPositiveCallback {
                    // This branch is reached from password login, so the flip switches the screen
                    // to SMS-code mode.
                    isVerifyCodeLogin = !isVerifyCodeLogin
                    changeLoginView()
                }
                .show(this@LoginActivity.supportFragmentManager,this@LoginActivity)
        } else if (loginResult?.retryCount == 0) {
            showAccountLockDialog(loginResult)
        } else {
            // The reset token is persisted before the dialog opens, and it is also passed in the
            // intent.
            MMKV.defaultMMKV().encode("KEY_RESET_PWD_TOKEN", loginResult?.passwordResetToken)
            // content stays empty when neither flag is set. passwordTooSimple is checked first, so
            // its message wins when both flags are true.
            var content = ""
            if (loginResult!=null && loginResult.passwordTooSimple) {
                content = "检测到您的密码强度较弱，存在安全风险，需进行修改后进入系统使用!"
            } else if (loginResult!=null &&loginResult.passwordExpired) {
                content = "检测到您的密码已超过90天未更新，需进行修改后，进入系统使用!"
            }

            JsCommonDialog.Builder()
                .setTitle("密码更新")
                .setContent(content)
                .showNegativeButton(false)
                .setPositiveCallback {
                    // Because this goes through mLauncher, a RESULT_OK from EditPasswordActivity
                    // also closes this screen. The dialog offers no negative button.
                    mLauncher.launch(Intent(this@LoginActivity, EditPasswordActivity::class.java).apply {
                        putExtra(KEY_TOKEN,loginResult?.passwordResetToken)
                        putExtra(KEY_PASSWORD_TOO_SIMPLE, loginResult?.passwordTooSimple != true)
                    })
                }
                .show(this@LoginActivity.supportFragmentManager,this@LoginActivity)
        }
    }

    internal fun showAccountLockDialog(loginResult: LoginResponse?) {
        // The negative button has no callback set here. The positive button hands the result and
        // this activity to AccountLockDialogAction.
        JsCommonDialog.Builder()
            .setTitle("提示")
            .setContent("登录密码错误输入超过3次，账号已被锁定！")
            .showNegativeButton(true)
            .setNegativeButtonText("确定")
            .setNegativeTextColor(R.color.ui_999999)
            .setPositiveButtonText("账号解锁")
            .setPositiveCallback(AccountLockDialogAction(loginResult, this@LoginActivity))
            .show(this@LoginActivity.supportFragmentManager,this@LoginActivity)
    }

    /**
     * The post-login chain is fixed: password expiry, then device change, then first login after
     * reset, then loginSuc. Each step shows its dialog only when its flag is set and continues on
     * the positive button, except the reset step, whose positive button opens EditPasswordActivity.
     */
    private fun showPasswordWillExpiredDialog(loginResult: LoginResponse?) {
        // A null result fails every flag check in the chain, so it goes straight through to
        // loginSuc.
        if (loginResult!=null && loginResult.passwordWillExpired) {
            JsCommonDialog.Builder()
                .setTitle("登录提醒")
                .setContent("检测到您的密码有效期仅剩${loginResult.passwordWillExpiredInDays}天，请尽快更新密码。")
                .showNegativeButton(false)
                .setPositiveCallback {
                    showDeviceChangedDialog(loginResult)
                }
                .show(this@LoginActivity.supportFragmentManager,this@LoginActivity)
        } else {
            showDeviceChangedDialog(loginResult)
        }
    }

    private fun showDeviceChangedDialog(loginResult: LoginResponse?) {
        // Reached either directly or from the expiry dialog's positive button, so both paths apply
        // the same device check.
        if (loginResult!=null && loginResult.deviceChanged) {

            JsCommonDialog.Builder()
                .setTitle("安全提醒")
                .setContent("注意：此次登录与您之前的登录设备不符，请确认这是您的设备，以确保账户安全 !")
                .showNegativeButton(false)
                .setPositiveCallback {
                    showFirstLoginAfterResetPwd(loginResult)
                }
                .show(this@LoginActivity.supportFragmentManager,this@LoginActivity)
        } else {
            showFirstLoginAfterResetPwd(loginResult)
        }
    }

    private fun showFirstLoginAfterResetPwd(loginResult: LoginResponse?) {
        // When the flag is set the chain pauses at this dialog, and otherwise it ends in loginSuc
        // immediately.
        if (loginResult!=null && loginResult.firstLoginAfterResetPwd) {
            JsCommonDialog.Builder()
                .setTitle("登录提醒")
                .setContent("本次登录使用重置密码登录，是否进行密码修改")
                .showNegativeButton(true)
                .setNegativeCallback {
                    // Declining leads to loginSuc, while accepting opens EditPasswordActivity.
                    loginSuc(loginResult)
                }
                .setPositiveCallback {
                    // The change by SMS code needs the session, so the token is stored first.
                    MMKV.defaultMMKV().encode("KEYTOKEN", loginResult.token)
                    startActivity(Intent(this@LoginActivity, EditPasswordActivity::class.java)
                        .apply { putExtra(KEY_PHONE, mPhoneNumber) })
                }
                .show(this@LoginActivity.supportFragmentManager,this@LoginActivity)
        } else {
            loginSuc(loginResult)
        }
    }

    /**
     * Stores agreement acceptance, the phone number and the token, then opens the home page.
     * finish() keeps the login screen off the back stack.
     */
    private fun loginSuc(loginResult: LoginResponse?) {
        MMKV.defaultMMKV().encode("key_is_agreement", true)
        MMKV.defaultMMKV().encode("key_login_mobile", mPhoneNumber)

        BaseApplication.initAMap()
        MMKV.defaultMMKV().encode("KEYTOKEN", loginResult?.token)
        startActivity(Intent(this, HomePageActivity::class.java))
        finish()
    }


    /**
     * 长链接
     */
    private fun connectCim() {
        //注册一个监听
        CIMListenerManager.registerMessageListener(object : CIMEventListener {
            // Only onConnectFinished acts. When the server has not auto-bound the connection, it
            // binds under the current phone number.
            override fun getEventDispatchOrder(): Int {
                return 0
            }

            override fun onConnectFailed() {}
            override fun onConnectFinished(hasAutoBind: Boolean) {
                if (!hasAutoBind){
                    CIMPushManager.bind(this@LoginActivity,mPhoneNumber)
                }

            }

            override fun onConnectionClosed() {}
            override fun onSendFinished(sentBody: SentBody?) {}
            override fun onReplyReceived(replyBody: ReplyBody?) {}
            override fun onMessageReceived(message: Message?) {}
            override fun onNetworkChanged(networkInfo: NetworkInfo?) {}
        })
        // Connects to a fixed host, with the port taken from the build configuration.
        CIMPushManager.connect(this, "203.0.113.10", BuildConfig.CIM_SERVER_PORT)
    }


    /**
     * The text must hold three %s placeholders, which are filled in order. Each span starts at its
     * title's index and runs 6 characters, the length of each bracketed title. For the dialog
     * template the 25-character prefix gives spans 25–31, 31–37 and 37–43.
     */
    private fun initAgreement(text: String): SpannableStringBuilder {
        val format = String.format(text, "《用户协议》", "《隐私协议》", "《交易规则》")
        val builder = SpannableStringBuilder(format)
        val color = ContextCompat.getColor(this, R.color.colorPrimary)
        format.indexOf("《用户协议》").let {
            // Each click opens its own H5Api page through enterCommonWebActivity.
            builder.setSpan(
                ClickSpan(color, false) {
                    enterCommonWebActivity(H5Api.USER_AGREEMENT)
                },
                it,
                it + 6,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        format.indexOf("《隐私协议》").let {
            builder.setSpan(
                ClickSpan(color, false) {
                    enterCommonWebActivity(H5Api.PRIVACY_AGREEMENT)
                },
                it,
                it + 6,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        format.indexOf("《交易规则》").let {
            builder.setSpan(
                ClickSpan(color, false) {
                    enterCommonWebActivity(H5Api.TRADE_RULES)
                },
                it,
                it + 6,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return builder
    }

    /**
     * 展示验证码弹框
     */
    private fun showAuthDialog() {
        // The callback receives the captcha verification string and stores it. Password mode then
        // logs in. Code mode starts a countdown whose onStart requests the SMS code with that
        // string and the phone number, whose ticks disable the button and show the remaining
        // seconds, and whose finish re-enables it.
        val dialog = AuthDialog()
        dialog.setContext(this)
        dialog.setOnResultsListener {
            mCaptchaVerification = it
            Log.i(getTAG(), "check result: $it")
            if (!isVerifyCodeLogin) {
                loginByPassword()
            } else {
                //运行成功，获取验证码
                mCountdownJob = countDownCoroutines(
                    scope = lifecycleScope,
                    onTick = { second ->
                        binding.tvLoginGetCode.text = getString(R.string.resend_sec, second)
                        binding.tvLoginGetCode.isEnabled = false
                    },
                    onStart = {
                        mViewModel.getLoginSmsCode(it, mPhoneNumber)
                    },
                    onFinish = {
                        binding.tvLoginGetCode.isEnabled = true
                        binding.tvLoginGetCode.text = getString(R.string.send_code)
                    }
                )
            }
        }
        dialog.show()
    }



    /**
     * 打开common webview
     */
    private fun enterCommonWebActivity(url: String) {
        // Opens the web view with a fixed title and the given URL under "load_data".
        val intent = Intent(this, CommonWebViewActivity::class.java)
        intent.putExtra("title_name", "协议")
        intent.putExtra("load_data", url)
        startActivity(intent)
    }
}
