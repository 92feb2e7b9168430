/*
 * Sets or changes the pay password on one form. initView wires the inputs and asks the view model
 * whether a pay password exists. The answer on payPasswordIsExist records mHasPayPassword, picks
 * the title and shows the code row only for a change. submit then checks the fields in order and
 * calls setPayPassword or updatePayPasswordBySmsCode; both answer on updatePayPasswordResult,
 * whose success toasts and navigates back. The activity's loading indicator is shown before each
 * request and hidden when its answer arrives.
 */
package cn.selsalia.driverclient.mine.settings

import android.text.InputFilter
import android.text.InputType
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.getUserInfo
import cn.selsalia.driverclient.databinding.FragmentSetPasswordBinding
import cn.selsalia.driverclient.mine.settings.bean.PayPasswordBody
import cn.selsalia.driverclient.utils.encryptMobile
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * 设置/修改支付密码 (6 digits, as the cash-out dialog takes it): a first pay password is set
 * directly; a set one is changed with the code sent to the login phone.
 */
class PayPasswordFragment : BaseFragment<FragmentSetPasswordBinding>() {

    private val mViewModel by viewModels<SettingsViewModel>()

    private val mActivity by lazy {
        requireActivity() as SettingsActivity
    }

    /**
     * Read once, on first use, from the stored user info; with no info or no mobile it is an empty
     * string, which then goes into both the masked hint and the code request.
     */
    private val mPhoneNumber: String by lazy {
        getUserInfo()?.mobile ?: ""
    }

    /**
     * Null until the check answers; submitting before that is refused.
     */
    private var mHasPayPassword: Boolean? = null

    override fun initView() {
        ImmersionBar.setTitleBar(this, binding.titleView)
        binding.titleView.setTitleBackListener { findNavController().navigateUp() }
        binding.tvPhoneNumber.text = "验证码将发送至${encryptMobile(mPhoneNumber)}"
        binding.tvPwdRule.text = "支付密码为6位数字"
        // Both password fields get a numeric, masked keyboard and stop at 6 characters, so what
        // reaches submit is never longer than the 6 digits its regex wants.
        for (editText in listOf(binding.etNewPassword, binding.etConfirmPassword)) {
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            editText.filters = arrayOf(InputFilter.LengthFilter(6))
        }
        binding.tvGetCode.setOnClickListener {
            requestSmsCode(binding.tvGetCode, mPhoneNumber, SMS_SCENE_PAY_PASSWORD, mViewModel)
        }
        binding.btnConfirm.setOnClickListener { submit() }
        // Collectors start before the check is sent, so the answer is not missed; the streams
        // replay one value, so a late collector would still get it.
        launchAndCollect()
        mActivity.showLoading()
        mViewModel.checkPayPasswordIsNull()
    }

    private fun submit() {
        val code = binding.etSmsCode.text.toString().trim()
        val password = binding.etNewPassword.text.toString()
        // Returns with no toast while the check is pending or after it failed, since
        // mHasPayPassword is only set in the success block.
        val hasPayPassword = mHasPayPassword ?: return
        // Only the first failing check toasts. For example, an empty code with a 5-digit password
        // shows 请输入验证码 when a pay password exists, but shows the 6-digit message when none exists,
        // because the code is not asked for then.
        when {
            hasPayPassword && code.isEmpty() -> showShortToast("请输入验证码")
            !RegexUtils.isMatch("^\\d{6}$", password) -> showShortToast("请输入6位数字支付密码")
            password != binding.etConfirmPassword.text.toString() -> showShortToast("两次输入的密码不一致")
            else -> {
                mActivity.showLoading()
                if (hasPayPassword) {
                    // Changed by the code, so the old pay password is not asked for.
                    mViewModel.updatePayPasswordBySmsCode(PayPasswordBody(password, "", code))
                } else {
                    // A first pay password is sent without a code.
                    mViewModel.setPayPassword(password)
                }
            }
        }
    }

    private fun launchAndCollect() {
        mViewModel.payPasswordIsExist.launchAndCollectInFragment(this) { result ->
            mActivity.hideLoading()
            handleResult(result, {
                // Null data counts the same as false: no pay password, so the form sets one.
                val hasPayPassword = result.data == true
                mHasPayPassword = hasPayPassword
                binding.titleView.setTitleName(if (hasPayPassword) "修改支付密码" else "设置支付密码")
                // The code row shows only for a change, matching the code check in submit.
                binding.groupSmsCode.setVisible(hasPayPassword)
            })
        }
        mViewModel.smsCodeResult.launchAndCollectInFragment(this) { result ->
            handleResult(result, { showShortToast("验证码已发送") })
        }
        mViewModel.updatePayPasswordResult.launchAndCollectInFragment(this) { result ->
            mActivity.hideLoading()
            handleResult(result, {
                // mHasPayPassword was fixed by the check before submit could run, so the toast
                // matches the request that was sent.
                showShortToast(if (mHasPayPassword == true) "支付密码修改成功" else "支付密码设置成功")
                findNavController().navigateUp()
            })
        }
    }
}
