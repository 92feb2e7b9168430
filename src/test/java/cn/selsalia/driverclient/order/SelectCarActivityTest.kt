/*
 * Covers a captain dispatching order 102. setUp logs in as the captain account, stores user info
 * with id 2 and the captain flag, and gives id 2 an identity at status 1 in the backend. Pressing
 * the detail page's main button then leads to SelectCarActivity. The test checks the two driver
 * rows, picks a truck for the first row, selects that row, dispatches and confirms the automatic
 * signing. The backend waybill, the page's result and the waybill detail intent are checked last.
 */
package cn.selsalia.driverclient.order

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.waybill.WaybillDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.Identity

/** B5: a captain dispatches a rob order from its detail page. */
@RunWith(RobolectricTestRunner::class)
class SelectCarActivityTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.mmkv.encode("key_is_agreement", true)
        AppTest.mmkv.encode("KEYTOKEN", Backend.loginAs("13900000001")) // 李强, a captain
        AppTest.mmkv.encode("key_user_info", UserInfo(2, "13900000001"))
        AppTest.mmkv.encode("key_is_captain", true)
        // Adds an identity at status 1 for driver 2 next to the seed's records, so the captain
        // passes the real-name check.
        Backend.read { s -> s.identities += Identity(driverId = 2, name = "李强", status = 1) }
    }

    private fun rows(rv: RecyclerView): List<View> {
        // Each call measures and lays out again, so rows read after a selection reflect the views
        // as they are now.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    @Test
    fun aCaptainDispatchesHimselfSignsAutomaticallyAndSeesTheWaybill() {
        val intent = Intent(AppTest.app, OrderDetailActivity::class.java).putExtra("key_order_info", OrderInfo(id = 102, type = 1))
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        AppTest.waitFor("order detail") { detail.binding.tvWaybillNumber.text == "订单号DD20261201002" }
        detail.binding.btnOk.performClick()
        val page = AppTest.next<SelectCarActivity>()
        val rv = page.findViewById<RecyclerView>(R.id.rv_car)
        AppTest.waitFor("drivers") { rv.adapter!!.itemCount == 2 } // he and the driver bound to his team
        val row = rows(rv).first()
        // The first row must be the captain himself, with his status text right after his name and
        // phone.
        assertEquals(listOf("李强/13900000001", "正常"), AppTest.texts(row).take(2))
        assertEquals("王芳/13700000002", AppTest.texts(rows(rv)[1]).first())
        row.findViewById<View>(R.id.tv_trunk).performClick()
        AppTest.waitFor("truck picker") { page.supportFragmentManager.fragments.any { it is SelectTrunkDialog && it.view != null } }
        val trunks = page.supportFragmentManager.fragments.first { it is SelectTrunkDialog }.requireView().findViewById<RecyclerView>(R.id.rv_select_send_driver)
        // The truck is chosen by the plate text in its row rather than by position.
        rows(trunks).first { row -> AppTest.texts(row).any { "京B67890" in it } }.performClick()
        // The rows are fetched again after the truck pick, so the click goes to the current child
        // view.
        rows(rv).first().findViewById<View>(R.id.iv_select).performClick()
        // The selection count text changing to one vehicle confirms the row was selected before
        // dispatching.
        AppTest.waitFor("driver selected") { page.findViewById<android.widget.TextView>(R.id.tv_select_num).text.toString() == "已选 1 辆" }
        page.findViewById<View>(R.id.btn_order).performClick()
        AppTest.waitFor("sign dialog") { page.supportFragmentManager.fragments.any { it is CommonDialog && it.view != null } }
        val sign = page.supportFragmentManager.fragments.first { it is CommonDialog } as DialogFragment
        assertTrue(AppTest.texts(sign.dialog!!.window!!.decorView).contains("合同签署"))
        sign.dialog!!.findViewById<View>(R.id.tv_common_dialog_positive).performClick() // 确认签署
        AppTest.waitFor("page closed") { page.isFinishing }
        val waybill = Backend.read { s -> s.waybills.single { it.orderId == 102 } }
        // Status 110 means the waybill is already signed. Its driver is 2, and its plate is just
        // the chosen truck, with no trailer part.
        assertEquals(listOf(110, 2L, "京B67890"), listOf(waybill.status, waybill.driverId, waybill.carNumberPlate))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val next = shadowOf(AppTest.app).nextStartedActivity
        assertEquals(WaybillDetailActivity::class.java.name, next.component?.className)
        assertEquals(waybill.id, next.getIntExtra("key_waybill_id", -1))
    }
}
