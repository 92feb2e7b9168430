/*
 * Sets or changes the login password. The answer on checkPasswordResult records whether one exists
 * and picks the title. submit requires the code in both cases, validates the password with
 * PasswordsUtils, and calls setOrResetPassword or updatePasswordByCode; both answer on
 * updatePasswordResult. On success RESULT_OK is set when the activity was opened straight here,
 * and then leave runs. The title's back, system back and success all exit through leave, which
 * either finishes the activity or pops the navigation.
 */
package cn.selsalia.driverclient.mine.settings

import android.app.Activity
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.getUserInfo
import cn.selsalia.driverclient.databinding.FragmentSetPasswordBinding
import cn.selsalia.driverclient.mine.settings.bean.PasswordBody
import cn.selsalia.driverclient.mine.settings.bean.ResetPasswordBody
import cn.selsalia.driverclient.utils.PasswordsUtils
import cn.selsalia.driverclient.utils.encryptMobile
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.showShortToast
import com.gyf.immersionbar.ImmersionBar

/**
 * 设置/修改登录密码: the code sent to the login phone, then the new password twice. With no login
 * password yet it is set ([SettingsViewModel.setOrResetPassword]), else changed by the code
 * ([SettingsViewModel.updatePasswordByCode]).
 */
class SetPasswordFragment : BaseFragment<FragmentSetPasswordBinding>() {

    private val mViewModel by viewModels<SettingsViewModel>()

    private val mActivity by lazy {
        requireActivity() as SettingsActivity
    }

    private val mPhoneNumber: String by lazy {
        getUserInfo()?.mobile ?: ""
    }

    /**
     * Null until the check answers; submitting before that is refused.
     */
    private var mHasPassword: Boolean? = null

    override fun initView() {
        ImmersionBar.setTitleBar(this, binding.titleView)
        binding.titleView.setTitleBackListener { leave() }
        // Tied to the view's lifecycle, so system back reaches leave only while this view exists;
        // without it, system back would bypass leave's finish branch when the activity was opened
        // straight here.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { leave() }
        binding.tvPhoneNumber.text = "验证码将发送至${encryptMobile(mPhoneNumber)}"
        binding.tvPwdRule.text = "密码长度6-16位，需包含大写字母、小写字母、数字、字符中的至少三种"
        binding.tvGetCode.setOnClickListener {
            requestSmsCode(binding.tvGetCode, mPhoneNumber, SMS_SCENE_PASSWORD, mViewModel)
        }
        binding.btnConfirm.setOnClickListener { submit() }
        launchAndCollect()
        mActivity.showLoading()
        // Sent after the collectors start in launchAndCollect, so the answer that sets
        // mHasPassword is collected.
        mViewModel.checkPasswordIsEmpty()
    }

    private fun submit() {
        val code = binding.etSmsCode.text.toString().trim()
        val password = binding.etNewPassword.text.toString()
        val hasPassword = mHasPassword ?: return
        when {
            // Unlike the pay password form, the code is required both to set and to change.
            code.isEmpty() -> showShortToast("请输入验证码")
            // Checks run in order and only the first failure toasts; an empty code hides a bad
            // password until a code is typed.
            !PasswordsUtils.passwordRuleVerification(password) -> showShortToast("新密码不符合规则，请重新输入")
            password != binding.etConfirmPassword.text.toString() -> showShortToast("两次输入的密码不一致")
            else -> {
                mActivity.showLoading()
                if (hasPassword) {
                    // oldPassword keeps its null default; the code stands in for it.
                    mViewModel.updatePasswordByCode(PasswordBody(code = code, newPassword = password))
                } else {
                    mViewModel.setOrResetPassword(ResetPasswordBody(code, password))
                }
            }
        }
    }

    private fun launchAndCollect() {
        mViewModel.checkPasswordResult.launchAndCollectInFragment(this) { result ->
            mActivity.hideLoading()
            handleResult(result, {
                // Null data counts as false, so the form sets a first password.
                mHasPassword = result.data == true
                binding.titleView.setTitleName(if (mHasPassword == true) "修改登录密码" else "设置登录密码")
            })
        }
        mViewModel.smsCodeResult.launchAndCollectInFragment(this) { result ->
            handleResult(result, { showShortToast("验证码已发送") })
        }
        mViewModel.updatePasswordResult.launchAndCollectInFragment(this) { result ->
            mActivity.hideLoading()
            handleResult(result, {
                showShortToast(if (mHasPassword == true) "密码修改成功" else "密码设置成功")
                if (isOpenedForPassword()) {
                    // Set before leave, which finishes the activity in this case, so the opener
                    // receives RESULT_OK along with the close.
                    mActivity.setResult(Activity.RESULT_OK)
                }
                leave()
            })
        }
    }

    /**
     * Opened straight to this page (home prompt, first login after an unlock), the settings list
     * would send it back here, so leaving closes the screen.
     */
    private fun leave() {
        if (isOpenedForPassword()) {
            mActivity.finish()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * True when either launch extra is set on the host activity; it decides both whether RESULT_OK
     * is set and which way leave exits.
     */
    private fun isOpenedForPassword() = mActivity.isNaviPasswordPage() || mActivity.isUpdatePwdAfterUnlock()
}
