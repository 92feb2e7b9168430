/*
 * Lets the user request an SMS code for the stored mobile number, enter that code, and pick an
 * area, then watches the settings view model for phone-update results. Tapping the get-code text
 * opens a puzzle captcha; its verification string starts a countdown whose start step sends the
 * SMS request through LoginViewModel. The typed code and the chosen area are kept in fields. The
 * complete button rejects an empty area. Result collection starts from initView and is bound to
 * the view lifecycle.
 */
package cn.selsalia.driverclient.mine.settings

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.databinding.FragmentChangeLoginAreaBinding
import cn.selsalia.driverclient.login.LoginViewModel
import cn.selsalia.driverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.driverclient.login.captcha.AuthDialog
import cn.selsalia.driverclient.order.SelectAreaDialog
import cn.selsalia.driverclient.utils.countDownCoroutines
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.showShortToast
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @description: 设置->修改登录区域
 */
class ChangeLoginAreaFragment : BaseFragment<FragmentChangeLoginAreaBinding>() {

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment rather than to
     * the activity.
     */
    private val mViewModel: LoginViewModel by viewModels()
    private val mSettingsViewModel: SettingsViewModel by viewModels()
    /**
     * Reassigned each time the captcha succeeds, holding the newest countdown job.
     */
    private var mCountdownJob: Job? = null

    /**
     * Stays empty until an area is chosen in SelectAreaDialog; the complete button tests it.
     */
    private var mCommonArea = ""
    /**
     * Overwritten after every edit, so it always holds the field's full current text.
     */
    private var mSmsCode = ""

    /**
     * Loaded once, on first access, from the default MMKV store; it becomes an empty string when
     * no UserInfo is stored or its mobile is null.
     */
    private val mPhoneNumber: String by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)?.mobile
            ?: ""
    }

    override fun initView() {
        ImmersionBar.setTitleBar(this, binding.titleViewChangePhone)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.titleViewChangePhone.setTitleBackListener {
            findNavController().navigateUp()
        }
        // This is the first read of mPhoneNumber, so the MMKV lookup happens here.
        binding.tvCurrentPhoneNumber.text = "当前手机号为$mPhoneNumber"
        binding.tvGetCode.setOnClickListener {
            showAuthDialog()
        }
        // Of the three callbacks, only afterTextChanged does any work.
        binding.etSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                mSmsCode = p0.toString()
            }
        })
        binding.tvArea.setOnClickListener {
            // Only the area name is kept; cityId, latitude and longitude are ignored.
            SelectAreaDialog(true, false) { area, cityId, latitude, longitude ->
                mCommonArea = area
                binding.tvArea.text = area
            }.show(childFragmentManager)
        }
        binding.btnComplete.setOnClickListener {
            // With no area chosen, a toast is shown and the handler returns early.
            if (mCommonArea.isEmpty()) {
                showShortToast("请选择账号常用区域")
                return@setOnClickListener
            }
        }


        launchAndCollect()
    }

    private fun launchAndCollect() {
        val updatePhoneNumberResult = mSettingsViewModel.updatePhoneNumberResult
        // Uses the view's lifecycle scope, so collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED and restarts it when the view is
            // started again.
            updatePhoneNumberResult.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // a replayed result takes precedence over the collected one and is consumed once
                    if (updatePhoneNumberResult.replayCache.isNotEmpty()) {
                        updatePhoneNumberResult.replayCache.last().handleResult(
                            successAction = {}
                        )
                        // Clearing the cache keeps a restarted collection from handling the same
                        // result a second time.
                        updatePhoneNumberResult.resetReplayCache()
                        return@collect
                    }

                    // When the replay cache is empty, the emitted value itself is handled.
                    it.handleResult(
                        successAction = {}
                    )
                }
        }
    }

    /**
     * @description 拼图验证码弹窗
     */
    private fun showAuthDialog() {
        AuthDialog().apply {
            // The context is set before show() is called on the dialog.
            setContext(requireContext())
            setOnResultsListener { captchaVerification ->
                Log.i(TAG, "check result: $captchaVerification")
                // The countdown begins only after the captcha succeeds. onStart disables the
                // button, greys it and sends the SMS request. onTick shows the remaining count,
                // and onFinish restores the button and its label.
                mCountdownJob = countDownCoroutines(
                    scope = viewLifecycleOwner.lifecycleScope,
                    onTick = {
                        binding.tvGetCode.text = "重新获取($it)"
                    },
                    onStart = {
                        binding.tvGetCode.isEnabled = false
                        binding.tvGetCode.setTextColor(getCompatColor(R.color.ui_999999))
                        getSmsCode(captchaVerification)
                    },
                    onFinish = {
                        binding.tvGetCode.isEnabled = true
                        binding.tvGetCode.setTextColor(getCompatColor(R.color.colorPrimary))
                        binding.tvGetCode.text = "获取验证码"
                    }
                )
            }
        }.show()
    }

    /**
     * 获取短信验证码
     * @param captchaVerification String 验证码校验密文
     */
    fun getSmsCode(captchaVerification: String = "") {
        // Sends the captcha verification string, the stored mobile number and the constant 2 to
        // LoginViewModel.
        mViewModel.getSmsCode(SmsCodeRequestBody(captchaVerification, mPhoneNumber, 2))
    }


}
