package cn.selsalia.driverclient.mine.settings

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.driverclient.login.captcha.AuthDialog
import cn.selsalia.driverclient.utils.countDownCoroutines
import cn.selsalia.driverclient.utils.getCompatColor

/**
 * 短信验证码的使用场景 (SmsCodeRequestBody.scene): 2 更换登录手机号, 3 设置/修改登录密码,
 * 4 修改支付密码; the login screen sends 1, the unlock screen 11.
 */
const val SMS_SCENE_PASSWORD = 3
const val SMS_SCENE_PAY_PASSWORD = 4
const val SMS_SCENE_PHONE_NUMBER = 2

/**
 * 获取短信验证码: the puzzle captcha first, as on the login screen; once it passes, the code is
 * sent to [mobile] and [tvGetCode] counts down 60 s, disabled. The result arrives on
 * [SettingsViewModel.smsCodeResult].
 */
fun Fragment.requestSmsCode(tvGetCode: TextView, mobile: String, scene: Int, viewModel: SettingsViewModel) {
    AuthDialog().apply {
        setContext(requireContext())
        setOnResultsListener { captchaVerification ->
            countDownCoroutines(
                scope = viewLifecycleOwner.lifecycleScope,
                onTick = { tvGetCode.text = "重新获取($it)" },
                onStart = {
                    tvGetCode.isEnabled = false
                    tvGetCode.setTextColor(getCompatColor(R.color.ui_999999))
                    viewModel.getSmsCode(SmsCodeRequestBody(captchaVerification, mobile, scene))
                },
                onFinish = {
                    tvGetCode.isEnabled = true
                    tvGetCode.setTextColor(getCompatColor(R.color.colorPrimary))
                    tvGetCode.text = "获取验证码"
                }
            )
        }
    }.show()
}
