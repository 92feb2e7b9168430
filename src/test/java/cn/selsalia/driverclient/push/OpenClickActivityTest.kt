/*
 * Checks how OpenClickActivity routes a tapped push notification. tap wraps the given extras JSON
 * in a message of the shape the push SDK puts under the JMessageExtra extra, and starts the
 * activity with it. Each test then reads the next started intent from the application shadow. One
 * test follows a waybill notification to the loaded waybill page, one walks each message type and
 * the cases that open nothing, and one passes no usable extras.
 */
package cn.selsalia.driverclient.push

import android.content.Intent
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.login.LoginActivity
import cn.selsalia.driverclient.mine.message.MessageListActivity
import cn.selsalia.driverclient.order.OrderDetailActivity
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.waybill.WaybillDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenClickActivityTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    /** Taps a notification whose extras are [extras], as the push SDK hands it over (JMessageExtra). */
    private fun tap(extras: String): OpenClickActivity {
        // The extras are spliced into the JSON unquoted, so each argument must itself be valid
        // JSON, the literal null included.
        val message = """{"msg_id":"58546","rom_type":0,"n_title":"运单提醒","n_content":"您有新的运单消息","n_extras":$extras}"""
        val intent = Intent(AppTest.app, OpenClickActivity::class.java).putExtra("JMessageExtra", message)
        return Robolectric.buildActivity(OpenClickActivity::class.java, intent).setup().get()
    }

    @Test
    fun aWaybillNotificationOpensTheWaybill() {
        AppTest.mmkv.encode("key_user_info", UserInfo(1, "13800000000"))
        // Applied before tapping, so the waybill page is built on a 2400dp tall screen.
        RuntimeEnvironment.setQualifiers("+h2400dp")
        val click = tap("""{"type":"1","waybillId":1002}""")
        assertTrue(click.isFinishing)
        val page = AppTest.next<WaybillDetailActivity>()
        AppTest.waitFor("waybill") { AppTest.texts(page.binding.root).contains("运单号YD202612170002") }
    }

    @Test
    fun eachNotificationTypeOpensItsPage() {
        // A pushType of 0 with an orderId opens the order detail with only the id set; the
        // OrderInfo comparison depends on its equals.
        tap("""{"pushType":0,"orderId":101}""")
        var next = shadowOf(AppTest.app).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component?.className)
        assertEquals(OrderInfo(id = 101), next.getSerializableExtra("key_order_info"))

        // A type of "0" carrying a waybillId passes both ids through in the OrderInfo.
        tap("""{"type":"0","orderId":101,"waybillId":5001}""")
        next = shadowOf(AppTest.app).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component?.className)
        assertEquals(OrderInfo(id = 101, waybillId = 5001), next.getSerializableExtra("key_order_info"))

        // An empty type sends the driver to the message list.
        tap("""{"type":"","msg":"其他消息"}""")
        assertEquals(MessageListActivity::class.java.name, shadowOf(AppTest.app).nextStartedActivity.component?.className)

        // no page for an unknown type, nor while the login screen is open
        assertTrue(tap("""{"type":"9"}""").isFinishing)
        assertNull(shadowOf(AppTest.app).nextStartedActivity)
        // Creating LoginActivity can queue started activities; the loop drains them so the check
        // after the next tap only sees what that tap starts.
        Robolectric.buildActivity(LoginActivity::class.java).create()
        while (shadowOf(AppTest.app).nextStartedActivity != null) Unit
        assertTrue(tap("""{"type":"1","waybillId":1002}""").isFinishing)
        assertNull(shadowOf(AppTest.app).nextStartedActivity)
    }

    @Test
    fun aNotificationWithoutExtrasClosesTheScreen() {
        // An intent with no extra at all and a message whose n_extras is null both just finish the
        // screen.
        assertTrue(Robolectric.buildActivity(OpenClickActivity::class.java).setup().get().isFinishing)
        assertTrue(tap("null").isFinishing)
        assertNull(shadowOf(AppTest.app).nextStartedActivity)
    }
}
