/*
 * Tests the settings screen, a NavHostFragment whose list page leads to password, pay password,
 * phone and alternate phone changes, customer service, about, log upload, log out and account
 * cancellation. setUp stores the user info and a test WorkManager. Helpers reach the current
 * navigation page, the latest showing dialog and the next started intent. Tests write SMS codes
 * into Backend.home, or read captcha answers from it, then drive the form. Each checks the Backend
 * record, a toast, the session kept in MMKV, or the activity started.
 */
package cn.selsalia.driverclient.mine.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseApplication
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.login.LoginActivity
import cn.selsalia.driverclient.net.H5Api
import cn.selsalia.driverclient.service.ReportLocationUtil
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.farsunset.cim.sdk.android.CIMPushManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito.mockStatic
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
        AppTest.mmkv.encode("key_user_info", UserInfo(1, "13800000000")) // as the Mine page stores it
        // WorkManager runs its work at once in tests
        WorkManagerTestInitHelper.initializeTestWorkManager(AppTest.app)
    }

    private fun open(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun SettingsActivity.current(): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // The page shown is the nav host's primary navigation fragment; the !! fails if none is
        // set yet.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** utilcode's ToastUtils shows its text in a custom view. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { AppTest.texts(it).firstOrNull() }

    @Test
    fun labelsFollowThePasswordsAndTheLoginPasswordIsChangedByCode() {
        val activity = open()
        AppTest.waitFor("labels") { AppTest.texts(activity.window.decorView).containsAll(listOf("修改登录密码", "修改支付密码")) }

        activity.findViewById<View>(R.id.item_settings_password).performClick()
        AppTest.waitFor("password page") { activity.current() is SetPasswordFragment }
        val page = activity.current().requireView()
        AppTest.waitFor("check") { AppTest.texts(page).contains("修改登录密码") }
        // SMS codes are keyed as phone:type. The login password page checks type 3, the pay
        // password page 4 and the phone change 2.
        Backend.read { it.home.smsCodes["13800000000:3"] = "654321" }
        page.findViewById<EditText>(R.id.et_sms_code).setText("654321")
        page.findViewById<EditText>(R.id.et_new_password).setText("Abc12345")
        page.findViewById<EditText>(R.id.et_confirm_password).setText("Abc12345")
        page.findViewById<View>(R.id.btn_confirm).performClick()
        AppTest.waitFor("changed") { toast() == "密码修改成功" }
        // Success pops back to the settings list.
        assertTrue(activity.current() is SettingsFragment)
        assertEquals("Abc12345", Backend.read { it.driverByPhone("13800000000")!!.password })
    }

    private fun SettingsActivity.page(item: Int, fragment: Class<out Fragment>): View {
        findViewById<View>(item).performClick()
        // Waits on the page's class, because navigation finishes after the click.
        waitFor(fragment.simpleName) { fragment.isInstance(current()) }
        return current().requireView()
    }

    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppTest.texts(it.window!!.decorView) }.orEmpty()

    private fun confirm() {
        waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
    }

    private fun waitFor(what: String, done: () -> Boolean) = AppTest.waitFor(what, done)

    private fun started(): Intent? = shadowOf(AppTest.app).nextStartedActivity

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun passwordRulesAndAWrongCodeAreRefused() {
        val activity = open()
        val page = activity.page(R.id.item_settings_password, SetPasswordFragment::class.java)
        waitFor("check") { AppTest.texts(page).contains("修改登录密码") }
        Backend.read { it.home.smsCodes["13800000000:3"] = "654321" }
        page.type(R.id.et_sms_code, "654321")
        page.type(R.id.et_new_password, "abc123") // two kinds of character
        page.type(R.id.et_confirm_password, "abc123")
        page.findViewById<View>(R.id.btn_confirm).performClick()
        // The rule check happens before any request, so no wait is needed for its toast.
        assertTrue(AppTest.toasts().contains("新密码不符合规则，请重新输入"))
        page.type(R.id.et_new_password, "Abc12345")
        page.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(AppTest.toasts().contains("两次输入的密码不一致"))
        page.type(R.id.et_confirm_password, "Abc12345")
        page.type(R.id.et_sms_code, "111111")
        page.findViewById<View>(R.id.btn_confirm).performClick()
        // Backend refuses the wrong code, so this toast comes after a response and has to be
        // waited for.
        waitFor("refused") { AppTest.toasts().contains("验证码不正确") }
        // The stored password stays at its seeded value.
        assertEquals("123456", Backend.read { it.driverByPhone("13800000000")!!.password })
    }

    @Test
    fun payPasswordIsChangedByCode() {
        val activity = open()
        val page = activity.page(R.id.item_settings_pay_password, PayPasswordFragment::class.java)
        waitFor("check") { AppTest.texts(page).contains("修改支付密码") }
        Backend.read { it.home.smsCodes["13800000000:4"] = "246802" }
        page.type(R.id.et_sms_code, "246802")
        page.type(R.id.et_new_password, "135790")
        page.type(R.id.et_confirm_password, "135790")
        page.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor("changed") { AppTest.toasts().contains("支付密码修改成功") }
        assertTrue(activity.current() is SettingsFragment)
        assertEquals("135790", Backend.read { it.driverByPhone("13800000000")!!.payPassword })
    }

    @Test
    fun loginPhoneIsChangedWithTheCodeSentToTheCurrentOne() {
        val page = open().page(R.id.item_settings_phone_number, ChangePhoneNumberFragment::class.java)
        // The current number is shown with its middle four digits masked.
        assertTrue(AppTest.texts(page).contains("当前手机号为138****0000"))
        page.findViewById<View>(R.id.tv_get_code).performClick()
        // the captcha: its piece dragged to the gap the stand-in cut
        waitFor("captcha") { ShadowDialog.getLatestDialog()?.findViewById<SeekBar>(R.id.drag_sb)?.isEnabled == true }
        val slider = ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.drag_sb)
        // Backend holds one captcha, and its stored value is the slider position that solves it.
        slider.progress = Backend.read { it.home.captchas.values.single() }
        // Setting progress in code does not run the touch callbacks, so onStopTrackingTouch is
        // called to submit the drag.
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        waitFor("code sent") { Backend.read { it.home.smsCodes["13800000000:2"] } != null }
        page.type(R.id.et_phone_number, "13600000009")
        // The code Backend sent to the current phone is typed back.
        page.type(R.id.et_sms_code, Backend.read { it.home.smsCodes["13800000000:2"]!! })
        page.findViewById<View>(R.id.btn_complete).performClick()
        waitFor("changed") { AppTest.toasts().contains("手机号更换成功") }
        assertEquals("13600000009", Backend.read { it.driverById(1)!!.phone })
    }

    @Test
    fun alternatePhoneIsSavedAndShownAgain() {
        val activity = open()
        activity.findViewById<View>(R.id.item_settings_alternate_phone_number).performClick()
        waitFor("dialog") { dialogTexts().contains("设置备用手机号") }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit_dialog_new_phone).setText("13911112222")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        val item = activity.findViewById<View>(R.id.item_settings_alternate_phone_number)
        waitFor("shown") { AppTest.texts(item).contains("13911112222") }
        // Saved in mine.alternatePhones under driver id 1.
        assertEquals("13911112222", Backend.read { it.mine.alternatePhones[1L] })
        item.performClick()
        // When opened again, the dialog's title changes to 修改备用手机号 and it shows the saved number.
        waitFor("dialog again") { dialogTexts().containsAll(listOf("修改备用手机号", "13911112222")) }
        ShadowDialog.getLatestDialog().dismiss()
        // back from another page, the list's view is made anew
        activity.page(R.id.item_settings_about, AboutFragment::class.java)
        // Going back rebuilds the list page's view, so the number has to load again for it to
        // show.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("list") { activity.current() is SettingsFragment }
        waitFor("shown again") { AppTest.texts(activity.findViewById(R.id.item_settings_alternate_phone_number)).contains("13911112222") }
    }

    @Test
    fun customerServicePhoneIsShownAndDialled() {
        val page = open().page(R.id.item_settings_contact, ContactCustomerServiceFragment::class.java)
        waitFor("phone") { AppTest.texts(page).contains("客服电话：400-800-1234") }
        page.findViewById<View>(R.id.btn_call).performClick()
        val dial = started()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-800-1234", dial.dataString)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheUserAgreement() {
        val page = open().page(R.id.item_settings_about, AboutFragment::class.java)
        assertTrue(AppTest.texts(page).contains("版本号 V1.0"))
        page.findViewById<View>(R.id.item_about_agreement).performClick()
        val web = started()!!
        assertEquals(CommonWebViewActivity::class.java.name, web.component?.className)
        assertEquals(H5Api.USER_AGREEMENT, web.getStringExtra("load_data"))
    }

    @Test
    fun diagnosticLogIsUploadedAndItsAddressCopied() {
        BaseApplication.initBugly() // a start after the agreement: the log goes to a file too
        LogUtils.e("settings test")
        waitFor("log file") { File(LogUtils.getCurrentLogFilePath()).exists() }
        open().findViewById<View>(R.id.item_upload).performClick()
        waitFor("uploaded") { dialogTexts().contains("上报成功") }
        // Builds the expected end of the path: the upload count, a slash and the last uploaded
        // name.
        val url = Backend.read { s -> s.uploads.size.toString() + "/" + s.uploads.last() }
        val shown = dialogTexts().first { it.startsWith("保存路径：") }.removePrefix("保存路径：")
        // The shown address must end in uploads/<count>/<name>, and the name must be the current
        // log file's.
        assertTrue(shown, shown.endsWith("uploads/$url") && url.endsWith(File(LogUtils.getCurrentLogFilePath()).name))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        // Confirming copies the shown address to the clipboard.
        assertEquals(shown, ClipboardUtils.getText().toString())
    }

    @Test
    fun logOutUnbindsPushEndsTheSessionAndReturnsToLogin() {
        // Registers a push id for driver 1, which logging out has to remove.
        Backend.read { it.mine.pushIds[1L] = "registration-1" }
        ReportLocationUtil.startReportLocationWorker(AppTest.app) // as the reporting service does
        open().findViewById<View>(R.id.btn_exit).performClick()
        confirm()
        // Logging out clears every token and push id held by Backend.
        waitFor("logged out") { Backend.read { it.tokens.isEmpty() && it.mine.pushIds.isEmpty() } }
        waitFor("login screen") { started()?.component?.className == LoginActivity::class.java.name }
        // The local token is set to empty and the agreement flag to false.
        assertEquals("", AppTest.mmkv.decodeString("KEYTOKEN"))
        assertFalse(AppTest.mmkv.decodeBool("key_is_agreement"))
        val work = WorkManager.getInstance(AppTest.app).getWorkInfosForUniqueWork("report_location").get()
        // The location-report unique work ends up cancelled.
        assertEquals(WorkInfo.State.CANCELLED, work.single().state)
    }

    private fun loginAsWangFang() {
        AppTest.mmkv.encode("KEYTOKEN", Backend.loginAs("13700000002"))
        AppTest.mmkv.encode("key_user_info", UserInfo(3, "13700000002"))
        Backend.read { s -> s.teamBindings.removeIf { it.driverId == 3L } } // she has left her captain
    }

    /**
     * Returns the resource id the icon's drawable was created from, or null if there is no
     * drawable.
     */
    private fun icon(page: View, id: Int) = page.findViewById<ImageView>(id).drawable?.let { shadowOf(it).createdFromResId }

    @Test
    fun accountWithNothingOutstandingIsCancelled() {
        loginAsWangFang()
        val page = open().page(R.id.item_settings_logout, LogoutFragment::class.java)
        // A tick on every checklist row means nothing is outstanding.
        waitFor("checklist") { icon(page, R.id.iv_waybill) == R.drawable.ic_right }
        assertTrue(listOf(R.id.iv_cash, R.id.iv_clear, R.id.iv_trunk).all { icon(page, it) == R.drawable.ic_right })
        // The static mock of CIMPushManager lasts only inside use, which closes it at the end of
        // the block.
        mockStatic(CIMPushManager::class.java).use { cim ->
            page.findViewById<View>(R.id.btn_logout).performClick()
            confirm()
            waitFor("login screen") { started()?.component?.className == LoginActivity::class.java.name }
            cim.verify { CIMPushManager.destroy(any()) } // the long connection ends with the account
        }
        assertTrue(AppTest.toasts().contains("账号注销成功"))
        // The account is removed from Backend.
        assertNull(Backend.read { it.driverByPhone("13700000002") })
        assertEquals("", AppTest.mmkv.decodeString("KEYTOKEN"))
    }

    /** The checklist row that the icon [id] stands beside. */
    private fun row(page: View, id: Int): String {
        val icon = page.findViewById<View>(id)
        // Looks only at direct children of the page root. single fails unless exactly one
        // non-empty TextView lies to the right of the icon and spans it vertically.
        return (page as ViewGroup).children.filterIsInstance<TextView>()
            .single { it.text.isNotEmpty() && it.left >= icon.right && it.top <= icon.top && icon.bottom <= it.bottom }.text.toString()
    }

    @Test
    fun cancelChecklistRefusesWithAnOutstandingWaybillOrBalance() {
        loginAsWangFang()
        // A wallet balance of 20.0 for driver 3 fails the withdrawal row.
        Backend.read { it.mine.wallets += stubs.backend.Wallet(3, balance = 20.0) }
        var page = open().page(R.id.item_settings_logout, LogoutFragment::class.java)
        waitFor("checklist") { icon(page, R.id.iv_cash) == R.drawable.ic_wrong }
        assertEquals("1、账户余额已全部提现", row(page, R.id.iv_cash))
        assertEquals(R.drawable.ic_right, icon(page, R.id.iv_waybill))
        // Any failed row keeps the cancel button disabled.
        assertFalse(page.findViewById<View>(R.id.btn_logout).isEnabled)

        // Swaps the failing condition: the balance is removed and an unfinished waybill with
        // status 120 is added.
        Backend.read { s ->
            s.mine.wallets.removeIf { it.driverId == 3L }
            s.waybills += stubs.backend.Waybill(id = 9001, number = "YD9001", status = 120, driverId = 3)
        }
        // A newly opened screen reloads the checklist.
        page = open().page(R.id.item_settings_logout, LogoutFragment::class.java)
        waitFor("checklist") { icon(page, R.id.iv_waybill) == R.drawable.ic_wrong }
        assertEquals("3、没有未完成的运单", row(page, R.id.iv_waybill))
        assertEquals(R.drawable.ic_right, icon(page, R.id.iv_cash))
        assertFalse(page.findViewById<View>(R.id.btn_logout).isEnabled)
    }

    @Test
    fun theBackupNumberDialogClosesWhenTheScreenIsMadeAnew() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.item_settings_alternate_phone_number).performClick()
        waitFor("dialog") { dialogTexts().contains("设置备用手机号") }
        // Recreating the activity, as a configuration change does, must not restore the dialog
        // fragment.
        val activity = controller.recreate().get()
        waitFor("list") { activity.current() is SettingsFragment }
        assertTrue(activity.supportFragmentManager.fragments.none { it is UpdateAlternatePhoneDialog })
    }
}
