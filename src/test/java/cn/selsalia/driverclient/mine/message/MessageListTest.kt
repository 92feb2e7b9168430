/*
 * Tests the message list: two ViewPager2 tabs, each a fragment with its own RecyclerView, filled
 * with waybill messages and other messages from Backend. open builds the activity with an optional
 * identity extra that decides the unread red dots. list reaches a tab's RecyclerView through the
 * fragment tag. The last test also checks where the title bar's back button leads, which depends
 * on whether a HomePageActivity exists.
 */
package cn.selsalia.driverclient.mine.message

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.order.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class MessageListTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    /** As the Mine screen's message icon opens it, with the driver's identity for the red dots. */
    private fun open(identity: PersonalIdentityBean? = null): MessageListActivity {
        val intent = Intent(AppTest.app, MessageListActivity::class.java).putExtra("key_personal_identity_info", identity)
        return Robolectric.buildActivity(MessageListActivity::class.java, intent).setup().get()
    }

    private fun MessageListActivity.list(position: Int): RecyclerView =
        supportFragmentManager.findFragmentByTag("f$position")!!.requireView().findViewById(R.id.rv_waybill_msg)

    @Test
    fun waybillMessagesAreListedAndANewOrderMessageOpensItsOrder() {
        val page = open()
        // Row 0 is the new order message; row 1 is the freight change, with 同意/拒绝 buttons.
        AppTest.waitFor("waybill messages") { page.list(0).childCount == 2 }
        val texts = AppTest.texts(page.list(0))
        assertTrue(texts.toString(), texts.containsAll(listOf("您有一个新的指派订单 DD20261201001，请及时查看", "¥3200.00", "¥3000.00", "油价下调", "同意", "拒绝")))

        // agreeing to the freight change answers the request, and the reloaded row shows it
        page.list(0).getChildAt(1).findViewById<View>(R.id.btn_msg_agree).performClick()
        AppTest.waitFor("agreed") { AppTest.texts(page.list(0)).contains("已同意") }
        assertEquals(3000.0, Backend.read { s -> s.waybills.first { it.id == 1002 }.freight }, 0.0)

        // The order message row opens OrderDetailActivity, which shows the order number with its
        // 订单号 prefix.
        page.list(0).getChildAt(0).performClick()
        val order = AppTest.next<OrderDetailActivity>()
        AppTest.waitFor("order") { order.findViewById<TextView>(R.id.tv_waybill_number).text == "订单号DD20261201001" }
    }

    @Test
    fun otherMessagesAreListedInTheSecondTab() {
        val page = open()
        page.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager).currentItem = 1
        // The second page fragment exists only after the pager moves to it. Its view is checked
        // for null first, because list(1) would throw before then.
        AppTest.waitFor("other messages") { page.supportFragmentManager.findFragmentByTag("f1")?.view?.let { page.list(1).childCount == 1 } == true }
        assertEquals(listOf("您的车辆 冀B12345 审核已通过"), AppTest.texts(page.list(1)).take(1))
    }

    @Test
    fun unreadRedDotsShowOnTheTabNotSelectedAndBackOpensHomeOnlyWhenItIsNotOpen() {
        val page = open(PersonalIdentityBean(hasUnReadMessage = PersonalIdentityBean.UnReadMessage(waybillMessage = true, otherMessage = true)))
        val tabs = page.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        fun dot(i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<View>(R.id.iv_tab_red_dot).visibility
        // With both kinds unread, the dot stays gone on the selected first tab and shows on the
        // second.
        assertEquals(View.GONE, dot(0))
        assertEquals(View.VISIBLE, dot(1))
        // Opened without an identity, the second tab shows no dot either.
        assertEquals(View.GONE, open().let { p -> p.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.customView!!.findViewById<View>(R.id.iv_tab_red_dot).visibility })

        // opened from a notification: going back opens the home screen
        page.findViewById<ViewGroup>(R.id.title_view).getChildAt(0).performClick()
        // No HomePageActivity exists yet, so back starts one and finishes this screen.
        assertEquals(HomePageActivity::class.java.name, shadowOf(AppTest.app).nextStartedActivity.component?.className)
        assertTrue(page.isFinishing)

        // With a HomePageActivity now created, back is expected only to finish the screen.
        Robolectric.buildActivity(HomePageActivity::class.java).create()
        val again = open()
        // Drains every intent queued so far, so the null check after the back click sees only what
        // that click started.
        while (shadowOf(AppTest.app).nextStartedActivity != null) Unit
        again.findViewById<ViewGroup>(R.id.title_view).getChildAt(0).performClick()
        assertNull(shadowOf(AppTest.app).nextStartedActivity)
        assertTrue(again.isFinishing)
    }
}
