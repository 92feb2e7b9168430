/*
 * Drives LoginActivity against Backend through four flows: SMS-code login, lockout after wrong
 * passwords followed by unlocking by a verified driver, a weak password that must be changed, and
 * the change prompt after a reset-password login. setUp marks the agreement as accepted in MMKV,
 * builds the activity, ticks the agreement box and fills in the phone number, so every test starts
 * from a filled form. passCaptcha solves the slider captcha with the one offset Backend stored.
 * SMS codes are read from Backend under the phone number plus a per-flow suffix. Results are
 * checked through the token stored under KEYTOKEN and the next started activity.
 */
package cn.selsalia.driverclient.login

import android.widget.SeekBar
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ActivityLoginBinding
import cn.selsalia.driverclient.login.bean.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * This is set in setUp from the activity built there, and every test acts on it.
     */
    private lateinit var binding: ActivityLoginBinding

    @Before
    fun setUp() {
        AppTest.backend()
        // Stored before the activity is built, so its start already sees the agreement as
        // accepted.
        AppTest.mmkv.encode("key_is_agreement", true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        binding = activity.binding
        binding.ivAgreementSelect.performClick()
        binding.etLoginPhoneNumber.setText("13800000000")
    }

    /** Drags the captcha's piece to the gap the stand-in cut, as the user would. */
    private fun passCaptcha() {
        AppTest.waitFor("captcha") {
            // An enabled slider means the captcha image and its gap have loaded.
            ShadowDialog.getLatestDialog()?.findViewById<SeekBar>(R.id.drag_sb)?.isEnabled == true
        }
        val slider = ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.drag_sb)
        // single() throws unless Backend holds exactly one captcha, so each flow must leave just
        // one captcha pending.
        slider.progress = Backend.read { it.home.captchas.values.single() }
        // Setting progress from code does not fire onStopTrackingTouch, which only a real touch
        // triggers, so the listener is called directly to submit the answer.
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
    }

    /**
     * Throws if no dialog has been shown yet.
     */
    private fun dialogTexts(): List<String> = AppTest.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun smsCodeLoginStoresTheTokenAndOpensHome() {
        binding.tvLoginGetCode.performClick()
        passCaptcha()
        AppTest.waitFor("code sent") { Backend.read { it.home.smsCodes["13800000000:1"] } != null }
        val code = Backend.read { it.home.smsCodes["13800000000:1"] }
        // Chooses "000000" unless that happens to be the real code, in which case it uses
        // "111111", so the first attempt is always wrong.
        binding.etLoginCode.setText("000000".takeIf { it != code } ?: "111111")
        binding.btnLogin.performClick()
        AppTest.waitFor("refusal") { "验证码不正确" in AppTest.toasts() }
        binding.etLoginCode.setText(code)
        binding.btnLogin.performClick()
        AppTest.waitFor("home") { shadowOf(AppTest.app).peekNextStartedActivity() != null }
        // The stored token must map to driver 1 in Backend's token table.
        val token = AppTest.mmkv.decodeString("KEYTOKEN")
        assertEquals(1L, Backend.read { it.tokens[token] })
        assertEquals(HomePageActivity::class.java.name, shadowOf(AppTest.app).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongPasswordsCountDownThenLockAndAVerifiedDriverUnlocks() {
        Backend.read { s -> s.identities.replaceAll { if (it.driverId == 1L) it.copy(status = 1) else it } }
        binding.tvChange.performClick()
        // Three wrong attempts in a row must show these messages in this order; the third one
        // locks the account.
        for (left in listOf("还剩2次机会", "还剩1次机会", "账号已被锁定")) {
            binding.etLoginCode.setText("wrong")
            binding.btnLogin.performClick()
            // Every login attempt triggers a new captcha that must be solved.
            passCaptcha()
            AppTest.waitFor(left) { dialogTexts().any { left in it } }
        }
        // After the lock, Backend has 0 retries left for driver 1 and no token is stored.
        assertEquals(0, Backend.read { it.home.retriesLeft[1L] })
        assertTrue(AppTest.mmkv.decodeString("KEYTOKEN").isNullOrEmpty())
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_common_dialog_positive).performClick() // 账号解锁
        val unlocking = AppTest.next<AccountUnlockingActivity>()
        assertEquals("获取验证码", unlocking.binding.tvSendCode.text.toString())
        unlocking.binding.tvSendCode.performClick()
        passCaptcha()
        AppTest.waitFor("code sent") { Backend.read { it.home.smsCodes["13800000000:11"] } != null }
        unlocking.binding.etSmsCode.setText(Backend.read { it.home.smsCodes["13800000000:11"] })
        unlocking.binding.itemIdCard.content = "110101199003071233"
        unlocking.binding.itemName.content = "张伟"
        unlocking.binding.btnUnlock.performClick()
        AppTest.waitFor("unlocked") { unlocking.isFinishing }
        // A successful unlock removes driver 1's retry entry, so the lookup gives null.
        assertEquals(null, Backend.read { it.home.retriesLeft[1L] })
    }

    @Test
    fun tooSimplePasswordIsChangedBeforeLoggingIn() {
        binding.tvChange.performClick()
        binding.etLoginCode.setText("123456")
        binding.btnLogin.performClick()
        passCaptcha()
        AppTest.waitFor("password update") { dialogTexts().any { "密码强度较弱" in it } }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_common_dialog_positive).performClick()
        val edit = AppTest.next<EditPasswordActivity>()
        edit.binding.etNewPwd.setText("Driver@2026")
        edit.binding.etConfirmPassword.setText("Driver@2026")
        edit.binding.btnReset.performClick()
        AppTest.waitFor("changed") { edit.isFinishing }
        // The new password reaches Backend, no token is stored, and LoginActivity is started
        // again.
        assertEquals("Driver@2026", Backend.read { it.driverById(1)!!.password })
        assertTrue(AppTest.mmkv.decodeString("KEYTOKEN").isNullOrEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(AppTest.app).nextStartedActivity.component?.className)
    }

    @Test
    fun aLoginWithAResetPasswordOffersTheChangeAndMakesIt() {
        (binding.root.context as LoginActivity).handleLoginResult(LoginResponse(Backend.loginAs("13800000000"), firstLoginAfterResetPwd = true))
        AppTest.waitFor("prompt") { dialogTexts().any { "重置密码登录" in it } }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_common_dialog_positive).performClick()
        val edit = AppTest.next<EditPasswordActivity>()
        edit.binding.tvGetCode.performClick()
        passCaptcha()
        AppTest.waitFor("code sent") { Backend.read { it.home.smsCodes["13800000000:3"] } != null }
        edit.binding.etVerifyCode.setText(Backend.read { it.home.smsCodes["13800000000:3"] })
        edit.binding.etNewPwd.setText("Driver@2026")
        edit.binding.etConfirmPassword.setText("Driver@2026")
        edit.binding.btnReset.performClick()
        AppTest.waitFor("changed") { edit.isFinishing }
        assertEquals("Driver@2026", Backend.read { it.driverById(1)!!.password })
    }
}
