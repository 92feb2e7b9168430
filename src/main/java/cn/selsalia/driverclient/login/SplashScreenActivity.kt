/*
 * Runs the launch sequence: an agreement check gates an app-version request, and the version
 * result either shows an update dialog or moves on to a login check. A stored token opens the home
 * page after a countdown. Without one, carrier one-key login through SecVerify is tried under an
 * eight-second handler timeout that falls back to phone login. A successful verification is
 * exchanged through RemoteDataSource for an app token kept in MMKV, or leads to an account-lock
 * dialog. delayHandler is shared by the timeout and the lock-dialog delay, and is cleared when the
 * flow leaves this screen.
 */
package cn.selsalia.driverclient.login

import android.content.Intent
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.BuildConfig
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.ApiStatus
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.BaseApplication
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.ActivitySplashBinding
import cn.selsalia.driverclient.index.AppUpdateDialog
import cn.selsalia.driverclient.index.IndexViewModel
import cn.selsalia.driverclient.login.bean.LoginResponse
import cn.selsalia.driverclient.login.bean.OneKeyLoginBody
import cn.selsalia.driverclient.net.H5Api
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.utils.ClickSpan
import cn.selsalia.driverclient.utils.countDownCoroutines
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.JsCommonDialog
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.farsunset.cim.sdk.android.CIMEventListener
import com.farsunset.cim.sdk.android.CIMListenerManager
import com.farsunset.cim.sdk.android.CIMPushManager
import com.farsunset.cim.sdk.android.model.Message
import com.farsunset.cim.sdk.android.model.ReplyBody
import com.farsunset.cim.sdk.android.model.SentBody
import com.mob.MobCustomController
import com.mob.MobSDK
import com.mob.commons.CSCenter
import com.mob.secverify.OperationCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SplashScreenActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Set true once verification returns a non-empty token, opToken and operator; the auth-page
     * close callback reads it to decide whether closing the page should also finish this activity.
     */
    private var isAuthSuc = false
    private val mIndexViewModel: IndexViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Subscribing comes first so that the version result requested through checkAgreement is
        // collected.
        observeData()
        checkAgreement()
    }

    /**
     * 检查更新
     */
    private fun getAppVersion() {
        // The result comes back through appVersionInfo, collected in observeData, not as a return
        // value.
        mIndexViewModel.getAppVersion()
    }

    /**
     * 监听数据
     */
    private fun observeData() {
        val flow = mIndexViewModel.appVersionInfo
        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and is cancelled on stop,
            // so version results are handled only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    // When a replay cache exists, its latest value is handled and the cache is
                    // then cleared, so the same result is not replayed to the next collection and
                    // does not reopen the dialog or rerun checkLogin.
                    if (flow.replayCache.isNotEmpty()) {
                        val data = flow.replayCache.last()
                        // A failed version request still goes on to checkLogin, so launch
                        // continues without version data.
                        handleResult(data, {
                            val versionData = data.data
                            if (versionData != null) {
                                // Versions compare as integers: server "12" against installed code
                                // 11 shows the update dialog and stops here, while "11" against 11
                                // proceeds to checkLogin.
                                if (versionData.version.toInt() > AppUtils.getAppVersionCode()) {
                                    AppUpdateDialog.newInstance(versionData)
                                        .show(supportFragmentManager)
                                } else {
                                    checkLogin()
                                }
                            }
                        }, error = {
                            checkLogin()
                        })
                        flow.resetReplayCache()
                    } else {
                        handleResult(it, {
                            val versionData = it.data
                            if (versionData != null) {
                                if (versionData.version.toInt() > AppUtils.getAppVersionCode()) {
                                    AppUpdateDialog.newInstance(versionData)
                                        .show(supportFragmentManager)
                                } else {
                                    checkLogin()
                                }
                            }
                        }, error = {
                            checkLogin()
                        })
                    }
                }
            }
        }
    }

    fun checkLogin() {
        // This is the key written after a successful one-key login, so a later launch takes the
        // token branch.
        val token = MMKV.defaultMMKV().decodeString("KEYTOKEN", null)
        if (token.isNullOrEmpty()) {
            BaseApplication.initAMap()
            executeOneKeyLogin()
        } else {
            // The countdown runs in lifecycleScope, tying the home-page jump to this activity's
            // lifecycle.
            countDownCoroutines(2, lifecycleScope) {
                startActivity(Intent(this, HomePageActivity::class.java))
                finish()
            }
        }
    }

    private fun checkAgreement() {
        // MMKV returns false for a missing key, so first launches show the agreement dialog; the
        // flag is also set after one-key login succeeds.
        if (MMKV.defaultMMKV().decodeBool("key_is_agreement")) {
            getAppVersion()
        } else {
            // The three %s slots are filled by initAgreement with the agreement titles.
            val temp = "为了更好的保障您的合法权益，请您阅读并同意以下协议%s%s%s"
            val protocol = initAgreement(temp)

            JsCommonDialog.Builder().setTitle("服务协议及隐私保护")
                .setContent(protocol).showNegativeButton(true).setNegativeButtonText("不同意")
                .setNegativeTextColor(R.color.ui_323233)
                .setNegativeCallback {
                    // Declining the agreement exits the whole app.
                    AppUtils.exitApp()
                }.setPositiveButtonText("同意").setPositiveCallback {
                    // Consent is persisted before push authorization and the version check, so the
                    // next launch skips this dialog.
                    MMKV.defaultMMKV().encode("key_is_agreement", true)
                    BaseApplication.authJPush()
                    getAppVersion()
                }.setContentGravity(Gravity.START).showOnActivity(this)
        }
    }

    private fun executeOneKeyLogin() {
        // Fallback after 8000 ms; it is cancelled when preVerify or verify completes, in
        // jumpToPhoneLogin, and in onDestroy.
        delayHandler.postDelayed({//超时结束一键登录
            Log.i("yangying", "8秒超时${"失败"}")
            jumpToPhoneLogin()
        }, 8000)

        val customController: MobCustomController = object : MobCustomController() {
            //是否允许读取运营商标识以及手机状态 否
            override fun isPhoneStateDataEnable(): Boolean {
                // Returning false tells the Mob SDK not to read the carrier identifier or phone
                // state.
                return false
            }
        }
        CSCenter.getInstance().updateCustomController(customController)//更新自定义控制器
        // Reported as granted because this path is reached only after the agreement gate has
        // passed.
        MobSDK.submitPolicyGrantResult(true) //用户已同意隐私政策协议
        SecVerify.setAdapterClass(MyLoginAdapter::class.java)
        // With auto-close off, each outcome in startVerify must close the auth page itself with
        // finishOAuthPage.
        SecVerify.autoFinishOAuthPage(false) // 链接点击后不自动关闭授权页面
        checkAccessOneKeyLogin()
    }

    /**
     * 初始化 协议
     */
    private fun initAgreement(prefixText: String): SpannableStringBuilder {
        // Each title is six characters including the brackets, which is why every span ends at its
        // index plus 6; for example "《用户协议》" found at index 25 spans 25 to 31.
        val text = prefixText.format("《用户协议》", "《隐私协议》", "《交易规则》")
        val agreementContent = SpannableStringBuilder(text)
        val primaryColor = ContextCompat.getColor(this, R.color.colorPrimary)
        //注册协议
        val indexProtocol = text.indexOf("《用户协议》", 0, false)
        // Clicking a title opens the matching H5Api page in the web view screen.
        agreementContent.setSpan(ClickSpan(primaryColor, false, listener = {
            enterCommonWebActivity(H5Api.USER_AGREEMENT)
        }), indexProtocol, indexProtocol + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        //隐私协议
        val indexPrivacyProtocol = text.indexOf("《隐私协议》", 0, false)
        agreementContent.setSpan(ClickSpan(primaryColor, false, listener = {
            enterCommonWebActivity(H5Api.PRIVACY_AGREEMENT)
        }), indexPrivacyProtocol, indexPrivacyProtocol + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        //交易规则
        val indexTradeRule = text.indexOf("《交易规则》", 0, false)
        agreementContent.setSpan(ClickSpan(primaryColor, false, listener = {
            enterCommonWebActivity(H5Api.TRADE_RULES)
        }), indexTradeRule, indexTradeRule + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return agreementContent
    }

    private fun enterCommonWebActivity(url: String) {
        val intent = Intent(this, CommonWebViewActivity::class.java)
        intent.putExtra("title_name", "协议")
        // Passes the page title and the agreement URL as extras to the web view screen.
        intent.putExtra("load_data", url)
        startActivity(intent)
    }

    private fun checkAccessOneKeyLogin() {
        // The SDK timeout of 5000 ms falls within the handler's 8000 ms window.
        SecVerify.setTimeOut(5000)
        SecVerify.setDebugMode(true);
        SecVerify.preVerify(object : OperationCallback<Void?>() {
            override fun onComplete(data: Void?) {
                // 预登录在5秒内获取成功
                Log.e("yangying", "onComplete")
                // Cancels the eight-second fallback so the user is not moved to phone login while
                // the auth page is up.
                delayHandler.removeCallbacksAndMessages(null)
                addOtherCallback()
                startVerify()
            }

            override fun onFailure(e: VerifyException?) {
                Log.e("yangying", "onFailure")
                e?.code
                e?.message
                e?.cause?.message
                // Any pre-verification failure goes straight to phone login.
                jumpToPhoneLogin()
            }
        })
    }

    private fun startVerify() {
        SecVerify.verify(object : VerifyCallback() {
            override fun onOtherLogin() {
                Log.e("yangying", "onOtherLogin")
            }

            override fun onUserCanceled() {
                //用户取消登录
                Log.e("yangying", "onUserCanceled")
            }

            override fun onComplete(verifyResult: VerifyResult?) {
                //登录成功
                Log.i("yangying", "成功")
                val token = verifyResult?.token
                val opToken = verifyResult?.opToken
                val operator = verifyResult?.operator
                delayHandler.removeCallbacksAndMessages(null)
                // All three values are needed for OneKeyLoginBody; if any is null or empty, phone
                // login is used instead.
                if (!token.isNullOrEmpty() && !opToken.isNullOrEmpty() && !operator.isNullOrEmpty()) {
                    isAuthSuc = true
                    // The request runs in a new scope with its own SupervisorJob, independent of
                    // lifecycleScope.
                    val coroutineScope = CoroutineScope(SupervisorJob())
                    coroutineScope.launch {
                        RemoteDataSource.oneKeyLogin(
                            OneKeyLoginBody(
                                token, opToken, operator
                            )
                        ).collect {
                            if (it.status == ApiStatus.SUCCESS) {
                                val result = it.data
                                // A retryCount of 0 is treated as a locked account: the auth page
                                // is closed and the lock dialog shown; any other value, including
                                // a null one, takes the success path.
                                if (result?.retryCount == 0) {
                                    SecVerify.finishOAuthPage()
                                    showAccountLockDialog(result)
                                } else {
                                    // On success the consent flag, map and push setup and the
                                    // token are stored before the home page opens and this screen
                                    // finishes.
                                    MMKV.defaultMMKV().encode("key_is_agreement", true)
                                    BaseApplication.initAMap()
                                    BaseApplication.initJPush()
                                    BaseApplication.authJPush()
                                    MMKV.defaultMMKV().encode("KEYTOKEN", result?.token)
                                    ActivityUtils.startActivity(HomePageActivity::class.java)
                                    SecVerify.finishOAuthPage()
                                    finish()
                                }
                            } else {
                                // A non-success status falls back to phone login, closes the auth
                                // page and shows the server message.
                                jumpToPhoneLogin()
                                SecVerify.finishOAuthPage()
                                showShortToast(it.message)
                            }
                        }
                    }
                } else {
                    jumpToPhoneLogin()
                }
            }

            override fun onFailure(e: VerifyException) {
                //登录失败
                Log.e("yangying", "onFailure$e")
                // Shows the SDK's error message only when it has one.
                e.message?.let { showShortToast(it) }
                jumpToPhoneLogin()
            }
        })
    }

    /**
     * Created on the main thread at construction; removing callbacks with a null token clears
     * every pending post, whether the login timeout or the lock dialog.
     */
    private val delayHandler = Handler();
    fun showAccountLockDialog(result: LoginResponse?) {
        // The dialog is posted 300 ms later, after the auth page has been asked to close.
        delayHandler.postDelayed({
            JsCommonDialog.Builder()
                .setTitle("提示").setContent("登录密码错误输入超过3次，账号已被锁定！")
                .showNegativeButton(true).setNegativeButtonText("确定")
                .setNegativeCallback {
                    jumpToPhoneLogin()
                }
                .setNegativeTextColor(R.color.ui_999999).setPositiveButtonText("账号解锁")
                .setPositiveCallback {
                    // Only real-name accounts go to the unlocking screen with their mobile number
                    // and the one-key flag; other accounts get a toast and phone login.
                    if (result?.isRealName == true) {
                        val intent = Intent(this, AccountUnlockingActivity::class.java)
                        intent.putExtra("key_login_mobile", result.mobile)
                        intent.putExtra("key_one_key_unlock", true)
                        startActivity(intent)
                        finish()
                    } else {
                        showShortToast("当前账号未实名认证，请联系客服人员进行解锁")
                        jumpToPhoneLogin()
                    }
                }.show(supportFragmentManager, this)
        },300)
    }

    /**
     * 普通登录
     */
    fun jumpToPhoneLogin() {
        // Clearing pending posts first stops the timeout from starting LoginActivity a second
        // time.
        delayHandler.removeCallbacksAndMessages(null)
        ActivityUtils.startActivity(LoginActivity::class.java)
        finish()
    }

    private fun addOtherCallback() {
        // Most of these callbacks only log; the page-close callback is the one that changes the
        // flow.
        SecVerify.OtherOAuthPageCallBack { callback ->
            //授权页面打开回调
            callback.pageOpenCallback {
                Log.e("点击", "授权页面打开回调")
            }

            //点击登录按钮回调
            callback.loginBtnClickedCallback {
                Log.e("点击", "点击登录按钮回调")
            }

            //隐私协议页面关闭回调
            callback.agreementPageClosedCallback {
                Log.e("点击", "隐私协议页面关闭回调")
            }

            //隐私协议页面打开回调
            callback.agreementPageOpenedCallback {
                Log.e("点击", "点击自定义隐私协议1回调")
            }

            //点击自定义隐私协议1回调
            callback.cusAgreement1ClickedCallback {
                Log.e("点击", "点击自定义隐私协议1回调")
            }

            //点击自定义隐私协议2回调
            callback.cusAgreement2ClickedCallback {
                Log.e("点击", "点击自定义隐私协议2回调")
            }

            //授权页面关闭回调
            callback.pageCloseCallback {
                Log.e("点击", "授权页面关闭回调")
                //非一键登录成功时，关闭授权页面，结束SplashActivity
                if (!isAuthSuc) {
                    finish()
                }
            }

            //复选框状态修改回调
            callback.checkboxStatusChangedCallback {
                Log.e("点击", "复选框状态修改回调")
            }
        }
    }

    private fun connectCim(phoneNumber: String?) {
        // A null or empty phone number returns before any listener is registered or connection
        // made.
        if (phoneNumber.isNullOrEmpty()) {
            return
        }
        CIMListenerManager.registerMessageListener(object : CIMEventListener {
            override fun onConnectFinished(hasAutoBind: Boolean) {
                if (!hasAutoBind) {
                    // Binds the phone number itself when the connection did not bind
                    // automatically.
                    CIMPushManager.bind(this@SplashScreenActivity, phoneNumber)
                }
            }

            override fun onReplyReceived(replyBody: ReplyBody?) {
            }

            override fun onSendFinished(sentBody: SentBody?) {
            }

            override fun onConnectFailed() {
            }

            override fun onConnectionClosed() {
            }

            override fun onMessageReceived(message: Message?) {
            }

            override fun onNetworkChanged(info: NetworkInfo?) {

            }

            override fun getEventDispatchOrder(): Int {
                return 0
            }
        })
        // The port comes from BuildConfig as a string and is parsed to Int.
        CIMPushManager.connect(this, "203.0.113.25", BuildConfig.CIM_SERVER_PORT.toInt())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending timeout or lock-dialog post so it cannot run after the activity is
        // destroyed.
        delayHandler.removeCallbacksAndMessages(null)
    }
    /**
     * Opts into BaseActivity's immersion-bar handling.
     */
    override fun isInitImmersionBar(): Boolean = true
}
