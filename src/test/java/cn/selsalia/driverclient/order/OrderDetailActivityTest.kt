/*
 * Covers taking an assigned order (type 0) from its detail page against the stub backend.
 * openAssignedOrder starts the page for order 101 with waybill 5001, waits until both the order
 * and the waybill are loaded, and then presses the main button. dialogTexts waits for whichever
 * DialogFragment that press shows and returns its texts. Each test first shapes the backend, by
 * removing auto-sign or adding a large waybill this month. It then checks the dialog text and the
 * waybill status the backend holds afterwards.
 */
package cn.selsalia.driverclient.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.Waybill

@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    private fun openAssignedOrder(): OrderDetailActivity {
        val intent = Intent(AppTest.app, OrderDetailActivity::class.java)
            .putExtra("key_order_info", OrderInfo(id = 101, waybillId = 5001, type = 0))
        val page = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        AppTest.waitFor("order detail") { page.findViewById<TextView>(R.id.tv_waybill_number).text == "订单号DD20261201001" }
        // Both waits are needed, because the button must not be pressed until the waybill with id
        // 5001 has loaded as well as the order.
        AppTest.waitFor("its waybill") { page.mWaybillInfo?.id == 5001 } // not 运单不存在
        page.findViewById<View>(R.id.btn_ok).performClick()
        return page
    }

    private fun dialogTexts(page: OrderDetailActivity): List<String> {
        AppTest.waitFor("dialog") { page.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = page.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        // The texts are read from the dialog window's decor view, because a dialog's views sit
        // outside the activity's hierarchy.
        return AppTest.texts(dialog.dialog!!.window!!.decorView)
    }

    @Test
    fun takingAnAssignedOrderMakesAWaybillAndSignsItsContractByHand() {
        // Removing driver 1 from the auto-sign set is what makes the manual sign prompt appear
        // instead of the confirm dialog.
        Backend.read { s -> s.autoSignDrivers.remove(1L) }
        val page = openAssignedOrder()
        assertTrue(dialogTexts(page).contains("签署提示"))
        // The waybill already exists at status 100 while the sign dialog is up; after the
        // manual-sign choice it is expected at 110.
        assertEquals(100, Backend.read { s -> s.waybills.single { it.orderId == 101 }.status })
        val dialog = page.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.tv_common_dialog_negative).performClick() // 手动签署
        AppTest.waitFor("contract page") { shadowOf(AppTest.app).peekNextStartedActivity() != null }
        assertEquals(CommonWebViewActivity::class.java.name, shadowOf(AppTest.app).nextStartedActivity.component?.className)
        assertEquals(110, Backend.read { s -> s.waybills.single { it.orderId == 101 }.status })
    }

    @Test
    fun anOrderOverTheMonthsPaymentLimitIsNotTaken() {
        // Adds 49,500 of freight for driver 1, created now, so it counts in the current month. The
        // 'T' of the ISO timestamp is replaced by a space to give a date-time text separated by a
        // space.
        Backend.read { s -> s.waybills += Waybill(id = 9, driverId = 1, freight = 49_500.0, createTime = java.time.LocalDateTime.now().toString().replace('T', ' ')) }
        val page = openAssignedOrder()
        assertTrue(dialogTexts(page).toString(), dialogTexts(page).contains("司机" + page.getString(R.string.remind_payment_month_limit)))
        // When the limit dialog shows, no waybill may be created for order 101.
        assertTrue(Backend.read { s -> s.waybills.none { it.orderId == 101 } })
    }

    @Test
    fun aDriverWhoSignsAutomaticallyConfirmsAndThePageCloses() {
        // With the seed's auto-sign setting left in place, pressing the button leads to the
        // contract-confirm dialog and not the manual prompt.
        val page = openAssignedOrder()
        assertTrue(dialogTexts(page).contains("合同签署"))
        val dialog = page.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.tv_common_dialog_positive).performClick() // 确认签署
        AppTest.waitFor("page closed") { page.isFinishing }
        // RESULT_OK tells the caller the order was taken, and the backend shows the waybill
        // already signed at 110.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(110, Backend.read { s -> s.waybills.single { it.orderId == 101 }.status })
    }
}
