/*
 * Robolectric tests of the wallet and its cash-out flow, as a logged-in driver against the test
 * Backend. openWallet opens the wallet with an identity extra and waits until the balance and
 * income total are filled in. The cash-out tests then go from the wallet's button to
 * CashOutActivity, enter an amount and answer the pay password dialog. Results are checked both on
 * screen and in the Backend's wallets and transfer records. Other tests cover refusals, choosing a
 * month of records, and the path to setting a missing pay password.
 */
package cn.selsalia.driverclient.mine.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.mine.bankcard.PayPasswordDialog
import cn.selsalia.driverclient.mine.settings.PayPasswordFragment
import cn.selsalia.driverclient.mine.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.backend.BankCard
import stubs.backend.Wallet

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    /** Mine → wallet, as the Mine page opens it for an authenticated driver. */
    private fun openWallet(): MyWalletActivity {
        // The PersonalIdentityBean extra carries authStatus 1, as the Mine page passes it for an
        // authenticated driver.
        val intent = Intent(AppTest.app, MyWalletActivity::class.java)
            .putExtra("key_personal_identity_info", PersonalIdentityBean(authStatus = 1))
        val wallet = Robolectric.buildActivity(MyWalletActivity::class.java, intent).setup().get()
        // Returns only once both the balance and the income total have text, so callers can read
        // them or tap cash-out right away.
        AppTest.waitFor("balance and totals") {
            wallet.findViewById<TextView>(R.id.tv_my_wallet_money).text.isNotEmpty() &&
                wallet.findViewById<TextView>(R.id.tv_income_total).text.isNotEmpty()
        }
        return wallet
    }

    private fun texts(activity: Activity): List<String> = AppTest.texts(activity.window.decorView)

    /** The wallet's 提现 button, then the cash-out screen it opens. */
    private fun cashOut(wallet: MyWalletActivity): CashOutActivity {
        // AppTest.next is expected to give the CashOutActivity this click starts.
        wallet.findViewById<View>(R.id.btn_cash_out).performClick()
        return AppTest.next()
    }

    private fun CashOutActivity.withdraw(amount: String) {
        findViewById<EditText>(R.id.et_money).setText(amount)
        findViewById<View>(R.id.btn_cash_out).performClick()
    }

    /**
     * Returns the texts of the latest dialog only while it is showing, and an empty list when
     * there is no dialog or it has closed.
     */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppTest.texts(it.window!!.decorView) }.orEmpty()

    private fun payWith(password: String) {
        // The latest dialog counts as the pay password dialog once it has an et_pwd field; its ok
        // button then submits the typed password.
        AppTest.waitFor("pay password dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_pwd) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_pwd).setText(password)
        dialog.findViewById<View>(R.id.tv_common_dialog_ok).performClick()
    }

    @Test
    fun balanceAndTheRecordsOfAChosenMonthAreShown() {
        val wallet = openWallet()
        // The balance, the income total and the bound card number should all be on the wallet
        // screen once it opens.
        assertTrue(texts(wallet).containsAll(listOf("1250.50", "300.00", "6222020200112233445")))

        wallet.findViewById<View>(R.id.btn_my_wallet_select_date).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // The first two NumberPickers in the picker dialog, in view tree order, are taken as year
        // and month. The destructuring throws if there are fewer than two.
        val (year, month) = views(picker).filterIsInstance<NumberPicker>()
        year.value = 2026
        month.value = 11
        // Confirms by finding the TextView that reads 确定, since the picker's button is reached
        // through the view tree.
        views(picker).first { it is TextView && it.text == "确定" }.performClick()

        // A record from the chosen month appearing shows the list has reloaded. After that, the
        // month heading, the records, the month's totals and the absence of a later record are
        // checked.
        AppTest.waitFor("November") { texts(wallet).contains("流水号TF20261115001") }
        val shown = texts(wallet)
        assertTrue(shown.toString(), shown.containsAll(listOf("2026年11月", "流水号TX20261120001", "收入 ¥800.0", "支出 ¥500.0")))
        assertFalse(shown.contains("流水号TF20261201001"))
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun cashOutLowersTheBalanceAndRecordsTheTransfer() {
        val cash = cashOut(openWallet())
        // The card is shown by bank name and its last four digits; the card number
        // 6222020200112233445 ends in 3445.
        assertTrue(AppTest.texts(cash.window.decorView).contains("中国工商银行（3445）"))
        cash.withdraw("200")
        payWith("246810")
        AppTest.waitFor("withdrawn") { cash.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(cash).resultCode)
        // The balance should go from 1250.50 to 1050.5 after withdrawing 200.
        assertEquals(1050.5, Backend.read { s -> s.mine.wallets.first { it.driverId == 1L }.balance }, 0.001)
        // A transfer record for driver 1 with orderType 4 and the amount written to two decimals,
        // 200.00, should be stored.
        assertTrue(Backend.read { s -> s.mine.transferRecords.any { it.driverId == 1L && it.orderType == 4 && it.tranAmount == "200.00" } })
    }

    @Test
    fun cashOutIsRefusedAtZeroBalanceOrWithoutACard() {
        // With the balance at zero, the cash-out button should only toast.
        Backend.read { s -> s.mine.wallets[0] = s.mine.wallets[0].copy(balance = 0.0) }
        openWallet().findViewById<View>(R.id.btn_cash_out).performClick()
        assertTrue(AppTest.toasts().contains("您的余额已不足"))

        Backend.read { s ->
            s.mine.wallets[0] = s.mine.wallets[0].copy(balance = 10.0)
            // With money but no card, the wallet should offer to add a card, and cash-out should
            // be refused for lack of a card.
            s.mine.bankCards.clear()
        }
        val wallet = openWallet()
        assertTrue(texts(wallet).contains("添加银行卡"))
        wallet.findViewById<View>(R.id.btn_cash_out).performClick()
        assertTrue(AppTest.toasts().contains("请先绑定您的银行卡"))
        // nextStartedActivity returns any started intent that has not been read yet, so null shows
        // that neither cash-out click opened a screen.
        assertEquals(null, shadowOf(AppTest.app).nextStartedActivity)
    }

    @Test
    fun aZeroAmountIsNotWithdrawn() {
        val cash = cashOut(openWallet())
        cash.withdraw("0")
        assertTrue(AppTest.toasts().contains("请输入提现金额"))
    }

    @Test
    fun anAmountAboveTheBalanceIsCutToItAndAWrongPayPasswordRefused() {
        val cash = cashOut(openWallet())
        cash.findViewById<EditText>(R.id.et_money).setText("5000")
        // Typing 5000 should be capped in the field itself at the balance of 1250.50, before
        // anything is submitted.
        assertEquals("1250.50", cash.findViewById<EditText>(R.id.et_money).text.toString())
        cash.findViewById<View>(R.id.btn_cash_out).performClick()
        payWith("111111")
        AppTest.waitFor("refusal") { dialogTexts().contains("支付密码错误") }
        // A wrong password should leave the screen open and the balance at 1250.5.
        assertFalse(cash.isFinishing)
        assertEquals(1250.5, Backend.read { s -> s.mine.wallets.first { it.driverId == 1L }.balance }, 0.001)
    }

    @Test
    fun withoutAPayPasswordCashOutLeadsToSettingOne() {
        // Switches the session to another driver who has no pay password, and gives them a wallet
        // and a card so the cash-out screen can be reached.
        AppTest.mmkv.encode("KEYTOKEN", Backend.loginAs("13900000001"))
        Backend.read { s ->
            s.mine.wallets += Wallet(2, balance = 100.0)
            s.mine.bankCards += BankCard(2, 2, "中国银行", "6216600000000001234")
        }
        val cash = cashOut(openWallet())
        cash.withdraw("50")
        AppTest.waitFor("prompt") { dialogTexts().contains("您还未设置支付密码，是否去设置？") }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        val settings = AppTest.next<SettingsActivity>()
        val host = settings.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // SettingsActivity should land on PayPasswordFragment as its NavHostFragment's primary
        // navigation fragment. The page's view is fetched only after that.
        AppTest.waitFor("pay password page") { host.childFragmentManager.primaryNavigationFragment is PayPasswordFragment }
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        AppTest.waitFor("set") { AppTest.texts(page).contains("设置支付密码") }
        page.findViewById<EditText>(R.id.et_new_password).setText("802468")
        page.findViewById<EditText>(R.id.et_confirm_password).setText("802468")
        page.findViewById<View>(R.id.btn_confirm).performClick()
        AppTest.waitFor("saved") { AppTest.toasts().contains("支付密码设置成功") }
        // The new password should be stored on the driver found by that phone number.
        assertEquals("802468", Backend.read { it.driverByPhone("13900000001")!!.payPassword })
    }

    @Test
    fun thePayPasswordDialogClosesWhenTheScreenIsMadeAnew() {
        openWallet().findViewById<View>(R.id.btn_cash_out).performClick()
        // Builds the cash-out screen from the intent the wallet started, so this test holds its
        // controller and can recreate it.
        val controller = Robolectric.buildActivity(CashOutActivity::class.java, shadowOf(AppTest.app).nextStartedActivity).setup()
        controller.get().withdraw("200")
        AppTest.waitFor("pay password dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_pwd) != null }
        val cash = controller.recreate().get()
        AppTest.waitFor("cash-out screen") { cash.findViewById<EditText>(R.id.et_money) != null }
        // After recreation, no PayPasswordDialog should be restored, and no money should have been
        // taken.
        assertTrue(cash.supportFragmentManager.fragments.none { it is PayPasswordDialog })
        assertEquals(1250.5, Backend.read { s -> s.mine.wallets.first { it.driverId == 1L }.balance }, 0.001)
    }
}
