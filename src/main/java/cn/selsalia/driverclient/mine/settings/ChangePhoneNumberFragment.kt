/*
 * Changes the login phone number. The code is requested for the current number taken from
 * getUserInfo. The new number and the code are checked on the device, then sent to
 * SettingsViewModel.updatePhoneNumber as a PhoneNumberBody. On success a toast is shown and the
 * page navigates back. The loading dialog belongs to the host SettingsActivity: it is shown before
 * the update and hidden by the updatePhoneNumberResult collector.
 */
package cn.selsalia.driverclient.mine.settings

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.getUserInfo
import cn.selsalia.driverclient.databinding.FragmentChangePhoneNumberBinding
import cn.selsalia.driverclient.mine.settings.bean.PhoneNumberBody
import cn.selsalia.driverclient.utils.encryptMobile
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.showShortToast
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * 更换登录手机号: the code is sent to the current number (as ChangeLoginAreaFragment sends scene 2),
 * then the new number becomes the login phone.
 */
class ChangePhoneNumberFragment : BaseFragment<FragmentChangePhoneNumberBinding>() {

    private val mViewModel by viewModels<SettingsViewModel>()

    /**
     * The cast is made on first use and fails if the fragment is hosted by any other activity.
     */
    private val mActivity by lazy {
        requireActivity() as SettingsActivity
    }

    override fun initView() {
        ImmersionBar.setTitleBar(this, binding.titleViewChangePhone)
        binding.titleViewChangePhone.setTitleName("更换手机号")
        binding.titleViewChangePhone.setTitleBackListener { findNavController().navigateUp() }
        // Without user info the current number is empty, and the code request then goes out for an
        // empty string.
        val currentPhone = getUserInfo()?.mobile ?: ""
        binding.tvCurrentPhoneNumber.text = "当前手机号为${encryptMobile(currentPhone)}"
        binding.tvGetCode.setOnClickListener {
            // The code goes to the current number, not to the new one typed below.
            requestSmsCode(binding.tvGetCode, currentPhone, SMS_SCENE_PHONE_NUMBER, mViewModel)
        }
        binding.btnComplete.setOnClickListener {
            val phone = binding.etPhoneNumber.text.toString().trim()
            val code = binding.etSmsCode.text.toString().trim()
            when {
                // The checks run in order: the number format first, then the code, which must only
                // be non-empty, with no length check.
                !RegexUtils.isMobileSimple(phone) -> showShortToast("请输入正确的手机号")
                code.isEmpty() -> showShortToast("请输入验证码")
                else -> {
                    mActivity.showLoading()
                    // The code comes first in PhoneNumberBody and the new number second.
                    mViewModel.updatePhoneNumber(PhoneNumberBody(code, phone))
                }
            }
        }
        // A successful code request only shows a toast; no loading dialog is involved here.
        mViewModel.smsCodeResult.launchAndCollectInFragment(this) { result ->
            handleResult(result, { showShortToast("验证码已发送") })
        }
        mViewModel.updatePhoneNumberResult.launchAndCollectInFragment(this) { result ->
            mActivity.hideLoading()
            handleResult(result, {
                showShortToast("手机号更换成功")
                findNavController().navigateUp()
            })
        }
    }
}
