/*
 * Opens the home page's profile tab and checks it for a verified driver and for an unverified one.
 * openMine waits until the username shows before returning the fragment. menu lays out the menu
 * list so its rows can be clicked. opened() takes the next started intent from the queue, so every
 * click is checked against exactly one new start. Verification status comes from driver 1's
 * identity record in Backend.
 */
package cn.selsalia.driverclient.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.mine.announcement.NoticeListActivity
import cn.selsalia.driverclient.mine.authentication.AuthenticationActivity
import cn.selsalia.driverclient.mine.authentication.DriverAuthDetailActivity
import cn.selsalia.driverclient.mine.bankcard.BankCardActivity
import cn.selsalia.driverclient.mine.home.JsHomeActivity
import cn.selsalia.driverclient.mine.message.MessageListActivity
import cn.selsalia.driverclient.mine.mycar.MyCarActivity
import cn.selsalia.driverclient.mine.route.MyRouteActivity
import cn.selsalia.driverclient.mine.settings.SettingsActivity
import cn.selsalia.driverclient.mine.suggestion.SuggestionActivity
import cn.selsalia.driverclient.mine.wallet.MyWalletActivity
import com.google.android.material.tabs.TabLayout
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

@RunWith(RobolectricTestRunner::class)
class CenterFragmentTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    /** Opens the home page's 我的 tab; gives it once the stand-in's profile shows. */
    private fun openMine(): CenterFragment {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        lateinit var mine: CenterFragment
        AppTest.waitFor("profile") {
            home.supportFragmentManager.fragments.filterIsInstance<CenterFragment>().firstOrNull()?.also { mine = it }
                ?.view?.findViewById<android.widget.TextView>(R.id.tv_center_username)?.text?.isNotEmpty() == true
        }
        return mine
    }

    /**
     * Measuring and laying out with fixed bounds binds the rows, so view holders exist for every
     * position.
     */
    private fun menu(mine: CenterFragment): RecyclerView = mine.binding.rvCenter.apply {
        measure(0, 0)
        layout(0, 0, 1080, 3000)
    }

    /**
     * nextStartedActivity removes the intent it returns, so repeated calls never see the same
     * start twice.
     */
    private fun opened(): String? = shadowOf(AppTest.app).nextStartedActivity?.component?.className

    @Test
    fun verifiedDriverSeesProfileWalletAndMenuEntriesThatOpenTheirScreens() {
        // Setting status 1 on driver 1's identity makes the driver verified for this test.
        Backend.read { s -> s.identities.replaceAll { if (it.driverId == 1L) it.copy(status = 1) else it } }
        val mine = openMine()
        AppTest.waitFor("wallet") { mine.binding.tvCenterWallet.text == "我的钱包" }
        with(mine.binding) {
            // Name, phone, plate, balance, order count and completed count are compared in this
            // order.
            assertEquals(listOf("张伟", "13800000000", "京A12345", "余额（元）：1,250.50", "接单量：7", "交易完成量：0"),
                listOf(tvCenterUsername, tvCenterPhone, tvCarNumber, tvCenterMoney, tvCenterOrderCount, tvCenterCompleteCount).map { it.text.toString() })
        }
        // The identity cached in MMKV must carry authStatus 1.
        assertEquals(1, AppTest.mmkv.decodeParcelable("key_personal_identity_info", PersonalIdentityBean::class.java)?.authStatus)
        val rows = menu(mine)
        assertTrue(AppTest.texts(rows).containsAll(listOf("个人信息", "审核通过")))
        val screens = mapOf(
            "个人信息" to DriverAuthDetailActivity::class.java, "我的车辆" to MyCarActivity::class.java,
            "我的银行卡" to BankCardActivity::class.java, "我的常跑路线" to MyRouteActivity::class.java,
            "投诉建议" to SuggestionActivity::class.java, "设置" to SettingsActivity::class.java,
            "佳世之家" to JsHomeActivity::class.java,
        )
        val adapter = rows.adapter as CenterAdapter
        // The menu must hold exactly these titles, no more and no fewer.
        assertEquals(screens.keys, adapter.data.map { it.title }.toSet())
        for ((title, screen) in screens) {
            // Each row is found by its title's adapter position, so the test does not depend on
            // the menu order.
            rows.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.title == title })!!.itemView.performClick()
            // The title is passed as the assertion message, which names the failing row.
            assertEquals(title, screen.name, opened())
        }
        // The notification icon, the message icon and the wallet label must each open their own
        // screen.
        for ((view, screen) in listOf(mine.binding.ivNotification to NoticeListActivity::class.java,
                mine.binding.ivMessage to MessageListActivity::class.java, mine.binding.tvCenterWallet to MyWalletActivity::class.java)) {
            view.performClick()
            assertEquals(screen.name, opened())
        }
    }

    @Test
    fun unverifiedDriverIsAskedToVerify() {
        val mine = openMine() // the seed's identity failed its check
        AppTest.waitFor("label") { mine.binding.tvCenterWallet.text == "立即认证" }
        assertFalse(AppTest.texts(menu(mine)).contains("个人信息"))
        val adapter = mine.binding.rvCenter.adapter as CenterAdapter
        // Tapping a menu row while unverified must show the verification dialog instead of opening
        // the row's screen.
        mine.binding.rvCenter.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.title == "我的银行卡" })!!.itemView.performClick()
        AppTest.waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(AppTest.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("您还未实名认证，进行下一步操作请实名认证"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        val intent = shadowOf(AppTest.app).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, intent.component?.className)
        // AuthenticationActivity must be opened with this title extra.
        assertEquals("实名认证", intent.getStringExtra("key_title_name"))
    }
}
