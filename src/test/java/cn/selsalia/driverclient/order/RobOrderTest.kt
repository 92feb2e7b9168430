/*
 * Covers a driver grabbing a non-assigned order (type 1) from its detail page against the stub
 * backend. openRobOrder opens order 102 and presses the main button; what follows depends on the
 * backend state each test sets first. That state can be a verified identity, no auto-sign, no unit
 * price, a second waybill in transport or an unreviewed qualification. robWithTractor walks
 * SelectCarDialog and the SelectTrunkDialog nested in it, and dialog<T> waits for a DialogFragment
 * of type T that has a view. Results are checked in dialogs, toasts, started intents and the
 * backend's waybill and certificate records.
 */
package cn.selsalia.driverclient.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.mine.authentication.AuthenticationActivity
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
import stubs.backend.HallOrder
import java.io.File
import java.nio.file.Files

/** B4: a driver robs an order (type ≠ 0) from its detail page. */
@RunWith(RobolectricTestRunner::class)
class RobOrderTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
        // User info with id 1 is stored before any activity is built, matching driver 1, whose
        // records the tests check.
        AppTest.mmkv.encode("key_user_info", UserInfo(1, "13800000000"))
    }

    /**
     * Rewrites every identity of driver 1 to a copy with status 1; tests that skip this keep the
     * seed's status for that identity.
     */
    private fun verified() = Backend.read { s ->
        s.identities.replaceAll { if (it.driverId == 1L) it.copy(status = 1) else it }
    }

    private fun openRobOrder(): OrderDetailActivity {
        val intent = Intent(AppTest.app, OrderDetailActivity::class.java).putExtra("key_order_info", OrderInfo(id = 102, type = 1))
        val page = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        AppTest.waitFor("order detail") { page.binding.tvWaybillNumber.text == "订单号DD20261201002" }
        page.binding.btnOk.performClick()
        return page
    }

    private inline fun <reified T : DialogFragment> dialog(fm: FragmentManager): T {
        // The wait also requires a view, so callers never reach into a dialog whose view has not
        // been created yet.
        AppTest.waitFor(T::class.java.simpleName) { fm.fragments.any { it is T && it.view != null } }
        return fm.fragments.first { it is T } as T
    }

    /** Picks the tractor 京A12345 (its default trailer comes with it) and confirms. */
    private fun robWithTractor(page: OrderDetailActivity) {
        // SelectCarDialog is shown by the activity, while the truck picker is later nested in this
        // dialog's child fragment manager.
        val select = dialog<SelectCarDialog>(page.supportFragmentManager)
        AppTest.waitFor("trucks") {
            // the truck picker opens once the trucks are in
            if (select.childFragmentManager.fragments.isEmpty()) select.requireView().findViewById<View>(R.id.edit_trunk).performClick()
            select.childFragmentManager.executePendingTransactions()
            select.childFragmentManager.fragments.isNotEmpty()
        }
        val trunks = dialog<SelectTrunkDialog>(select.childFragmentManager)
        val rv = trunks.requireView().findViewById<RecyclerView>(R.id.rv_select_send_driver)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        // The rows must appear in this order, and the first text of each row is taken as its
        // plate.
        assertEquals(listOf("京A12345", "京B67890", "京C11111"), (0 until rv.childCount).map { AppTest.texts(rv.getChildAt(it)).first() })
        rv.getChildAt(0).performClick()
        assertEquals(listOf("京A12345", "京A1234挂"), listOf(R.id.edit_trunk, R.id.edit_trailer).map { select.requireView().findViewById<TextView>(it).text.toString() })
        // Confirming with both fields filled starts the rob request for order 102.
        select.requireView().findViewById<View>(R.id.tv_ok).performClick()
    }

    @Test
    fun aVerifiedDriverRobsAnOrderSignsByHandAndSeesTheWaybill() {
        verified()
        Backend.read { s -> s.autoSignDrivers.remove(1L) }
        val page = openRobOrder()
        robWithTractor(page)
        // Because auto-sign was removed for driver 1, the dialog must carry the manual sign
        // prompt.
        val sign = dialog<CommonDialog>(page.supportFragmentManager).also { AppTest.waitFor("sign dialog") { AppTest.texts(it.dialog!!.window!!.decorView).contains("签署提示") } }
        val waybill = Backend.read { s -> s.waybills.single { it.orderId == 102 } }
        // Before signing, the waybill is at status 100 for driver 1. Its plate is written as
        // tractor/trailer and its freight is 800.0.
        assertEquals(listOf(100, 1L, "京A12345/京A1234挂", 800.0), listOf(waybill.status, waybill.driverId, waybill.carNumberPlate, waybill.freight))
        sign.dialog!!.findViewById<View>(R.id.tv_common_dialog_negative).performClick() // 手动签署
        AppTest.waitFor("contract page") { shadowOf(AppTest.app).peekNextStartedActivity() != null }
        // Returning RESULT_OK from the contract page leads the detail page on to the waybill
        // detail for the new waybill.
        shadowOf(page).receiveResult(shadowOf(AppTest.app).nextStartedActivity, Activity.RESULT_OK, null)
        AppTest.waitFor("waybill detail") { shadowOf(AppTest.app).peekNextStartedActivity() != null }
        val detail = shadowOf(AppTest.app).nextStartedActivity
        assertEquals(WaybillDetailActivity::class.java.name, detail.component?.className)
        assertEquals(waybill.id, detail.getIntExtra("key_waybill_id", -1))
        assertEquals(110, Backend.read { s -> s.waybills.single { it.orderId == 102 }.status })
    }

    @Test
    fun aFreightThatIsNoNumberIsAskedForAgain() {
        verified()
        // With unitPrice null the freight is left for the driver to type. The dot written into the
        // field below does not parse as a number, so the rob must be refused with a toast and no
        // waybill created.
        Backend.read { s -> (s.orders as MutableList<HallOrder>).replaceAll { if (it.id == 102) it.copy(unitPrice = null) else it } }
        val page = openRobOrder()
        dialog<SelectCarDialog>(page.supportFragmentManager).requireView().findViewById<EditText>(R.id.edit_freight).setText(".")
        robWithTractor(page)
        AppTest.waitFor("notice") { AppTest.toasts().contains("请输入运费") }
        assertTrue(Backend.read { s -> s.waybills.none { it.orderId == 102 } })
    }

    @Test
    fun aDriverWithTwoWaybillsInTransportRobsNothing() {
        verified()
        // Setting waybill 1001 to status 120 gives driver 1 the in-transport load that the test
        // name describes, so the page refuses before any car dialog opens.
        Backend.read { s -> s.waybills.first { it.id == 1001 }.status = 120 }
        val page = openRobOrder()
        AppTest.waitFor("refusal") { AppTest.toasts().contains("抱歉，暂时无法同时承接2个以上的订单！") }
        // The refusal comes before the car step, so SelectCarDialog is never added.
        assertTrue(page.supportFragmentManager.fragments.none { it is SelectCarDialog })
    }

    @Test
    fun aDriverWithoutRealNameIsSentToAuthenticate() {
        val page = openRobOrder() // the seed's identity of driver 1 failed its check
        val gate = dialog<CommonDialog>(page.supportFragmentManager)
        assertTrue(AppTest.texts(gate.dialog!!.window!!.decorView).contains("实名认证未认证，无法抢单，请先认证。"))
        // The positive button of the gate sends the driver to AuthenticationActivity with the
        // real-name title as an extra.
        gate.dialog!!.findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        val auth = shadowOf(AppTest.app).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, auth.component?.className)
        assertEquals("实名认证", auth.getStringExtra("key_title_name"))
    }

    @Test
    fun withoutAReviewedQualificationTheDriverUploadsOneAndTakesNothing() {
        verified()
        // With the qualification unreviewed, the rob ends at the upload dialog and no waybill is
        // made.
        Backend.read { s -> s.driverCerts.replaceAll { if (it.driverId == 1L) it.copy(qualificationReviewed = false) else it } }
        val page = openRobOrder()
        robWithTractor(page)
        val upload = dialog<UploadQualificationDialog>(page.supportFragmentManager)
        // Only the file's path and name matter to the assertions below.
        val photo = File(Files.createTempDirectory("picked").toFile(), "qualification.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // A ViewModelProvider with the dialog as owner reaches the CommonViewModel scoped to that
        // dialog, so the upload result arrives where the dialog can observe it.
        ViewModelProvider(upload)[CommonViewModel::class.java].uploadImageFile(listOf(photo.path)) // as the picker hands it on
        // The qualification field is filled from the backend's OCR answer, and it must be filled
        // before OK is pressed.
        AppTest.waitFor("OCR answer") { upload.requireView().findViewById<TextView>(R.id.et_qualification).text.isNotEmpty() }
        upload.requireView().findViewById<View>(R.id.tv_ok).performClick()
        val done = dialog<CommonDialog>(page.supportFragmentManager)
        assertTrue(AppTest.texts(done.dialog!!.window!!.decorView).contains("上传成功，请尽快联系客服审核"))
        val record = Backend.read { s -> s.driverCerts.single { it.driverId == 1L } }
        // The stored license number comes from the OCR answer, the record stays unreviewed, and
        // its URL ends with the uploaded file's name.
        assertEquals(listOf("110101199003071233", false), listOf(record.qualificationLicense, record.qualificationReviewed))
        assertTrue(record.qualificationLicenseUrl!!.endsWith(photo.name))
        assertTrue(Backend.read { s -> s.waybills.none { it.orderId == 102 } })
    }
}
