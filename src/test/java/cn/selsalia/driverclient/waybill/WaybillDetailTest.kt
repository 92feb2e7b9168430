/*
 * Robolectric tests of WaybillDetailActivity that run against the local Backend server. Each test
 * opens the page for one seeded waybill id through detail(), then taps buttons or dialog buttons
 * on it. It then polls Backend.read until the server's copy of that waybill changes, or checks
 * which activity the page started next. Some tests edit the seeded waybill through Backend.read
 * before calling detail(), so the page loads the edited record. The dialog() helper finds
 * whichever dialog the page shows last, so each test reads the dialog that its own tap opened.
 */
package cn.selsalia.driverclient.waybill

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.bean.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.WaybillChange
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WaybillDetailTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    /** The detail page of waybill [id] as the list's row opens it, with [userId] stored as the Mine page stores the profile. */
    private fun detail(id: Int, userId: Int = 1): WaybillDetailActivity {
        // The stored user id decides whether the page offers an action.
        // anotherUsersWaybillOffersNoAction passes 2 for the same waybill 1001 and gets btnArrived
        // GONE, where the default 1 gets it VISIBLE.
        AppTest.mmkv.encode("key_user_info", UserInfo(userId, "13800000000"))
        val intent = Intent(AppTest.app, WaybillDetailActivity::class.java).putExtra("key_waybill_id", id)
        // setup() takes the activity through create, start and resume, so the page has already
        // sent its waybill request when this returns.
        val page = Robolectric.buildActivity(WaybillDetailActivity::class.java, intent).setup().get()
        // The state text stays empty until the waybill answer is bound, so waiting on it lets each
        // test assert on loaded data instead of an empty layout.
        AppTest.waitFor("waybill $id") { page.binding.tvWaybillState.text.isNotEmpty() }
        return page
    }

    @Test
    fun ownAcceptedWaybillOffersLoading() {
        val page = detail(1001)
        assertEquals("已接单", page.binding.tvWaybillState.text.toString())
        assertEquals(View.VISIBLE, page.binding.btnArrived.visibility)
        assertEquals("确认装货", page.binding.btnArrived.text.toString())
        assertTrue(AppTest.texts(page.binding.root).contains("运单号YD202612170001"))
        // No visible text may contain "null". This catches a field that was formatted from an
        // absent value; the assertion message lists every text so a failure shows which one.
        assertTrue(AppTest.texts(page.binding.root).toString(), AppTest.texts(page.binding.root).none { "null" in it })
        assertEquals(500f, page.mWaybillInfo!!.loadTrunkFenceRadius) // the loading site's geofence
    }

    @Test
    fun anotherUsersWaybillOffersNoAction() {
        val page = detail(1001, userId = 2)
        assertEquals(View.GONE, page.binding.btnArrived.visibility)
    }

    @Test
    fun inTransportTheButtonConfirmsArrival() {
        val page = detail(1002)
        assertEquals("确认送达", page.binding.btnArrived.text.toString())
        assertEquals("钢材；共1件，共29.50吨", page.binding.tvGoodsInfo.text.toString()) // the weight loaded, not 共null
    }

    /** The dialog the page shows last, once it shows. */
    private fun dialog(page: WaybillDetailActivity): DialogFragment {
        // The safe cast keeps polling, instead of failing, while the last fragment is not a
        // DialogFragment or its dialog has not shown yet.
        AppTest.waitFor("dialog") { (page.supportFragmentManager.fragments.lastOrNull() as? DialogFragment)?.dialog?.isShowing == true }
        // After the wait the last fragment is known to be a showing DialogFragment, so the plain
        // cast holds.
        return page.supportFragmentManager.fragments.last() as DialogFragment
    }

    @Test
    fun signingTheContractAcceptsTheWaybill() {
        // Both location permissions are granted before detail() builds the page, so the page
        // already holds them when the sign button is tapped.
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val page = detail(1003)
        assertEquals("签署合同", page.binding.btnSeeSign.text.toString())
        page.binding.btnSeeSign.performClick()
        dialog(page).requireView().findViewById<View>(R.id.tv_common_dialog_positive).performClick() // 确认签署, signing automatically
        AppTest.waitFor("accepted") { page.binding.tvWaybillState.text.toString() == "已接单" }
        // The server status 110 is checked alongside the page text "已接单" waited for above.
        assertEquals(110, Backend.read { s -> s.waybills.first { it.id == 1003 }.status })
        // Calling dialog() again returns the dialog the page shows after accepting, which is a
        // different fragment from the one just confirmed.
        assertTrue(AppTest.texts(dialog(page).requireView()).contains("接单成功！是否立即装车？"))
    }

    @Test
    fun agreeingToTheShippersFreightChangeTakesTheNewFreight() {
        val page = detail(1002)
        // The record list only gets rows once the waybill's change records have loaded, so the
        // agree button cannot be found before this.
        AppTest.waitFor("change record") { page.binding.rvRecord.childCount > 0 }
        // findViewById on the RecyclerView returns the first matching descendant, which is the
        // agree button of the first record row.
        page.binding.rvRecord.findViewById<Button>(R.id.btn_record_agree).performClick()
        dialog(page).requireView().findViewById<View>(R.id.tv_ok).performClick()
        // changes[0].status turning 1 is the server's sign that the answer arrived. The freight is
        // read only after that, so it is not read too early.
        AppTest.waitFor("answer") { Backend.read { s -> s.waybills.first { it.id == 1002 }.changes[0].status } == 1 }
        // The delta 0.0 demands exactly 3000.0.
        assertEquals(3000.0, Backend.read { s -> s.waybills.first { it.id == 1002 }.freight }, 0.0)
    }

    @Test
    fun acceptingAnAddressChangeOnAnAcceptedWaybillSignsItsSupplement() {
        // Backend.read hands over the live state, so appending here adds the change record to
        // waybill 1001 before the page requests it.
        Backend.read { s -> s.waybills.first { it.id == 1001 }.changes += WaybillChange(2, 1001, type = 4, reason = "收货地变更", newAddress = "北京市通州区") }
        val page = detail(1001)
        AppTest.waitFor("change record") { page.binding.rvRecord.childCount > 0 }
        page.binding.rvRecord.findViewById<Button>(R.id.btn_record_agree).performClick() // 接受
        dialog(page).requireView().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        AppTest.waitFor("supplement signed") { Backend.read { s -> s.waybills.first { it.id == 1001 }.changes[0].status } == 1 }
        AppTest.waitFor("contract page") { shadowOf(AppTest.app).peekNextStartedActivity() != null } // the answer reaches the page after the stand-in
        // nextStartedActivity, unlike the peek above, takes the intent off the queue.
        assertTrue(shadowOf(AppTest.app).nextStartedActivity.getStringExtra("load_data")!!.endsWith("h5/contract/BC2"))
    }

    @Test
    fun askingToCloseSendsTheRequestToTheShipper() {
        val page = detail(1001)
        page.binding.llCloseWaybill.performClick()
        // The dialog is kept in a variable because, once it is dismissed, dialog() would no longer
        // find it as the last fragment.
        val ask = dialog(page)
        ask.requireView().findViewById<EditText>(R.id.et_reason).setText("车辆故障")
        ask.requireView().findViewById<View>(R.id.tv_ok).performClick()
        AppTest.waitFor("request sent") { !ask.isAdded } // dismissed once the platform took it
        // single() fails when there are zero records or more than one. That proves the tap sent
        // exactly one close request.
        val change = Backend.read { s -> s.waybills.first { it.id == 1001 }.changes.single() }
        assertEquals(1, change.type)
        assertEquals("车辆故障", change.reason)
    }

    @Test
    fun punchingInAtTheUnloadSiteAndCompletingIt() {
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val page = detail(1005)
        // isShown needs the button and all its ancestors to be visible and attached, so this waits
        // until the punch section is actually displayed.
        AppTest.waitFor("punch button") { page.binding.btnPunchOut.isShown }
        page.binding.btnPunchOut.performClick()
        dialog(page).requireView().findViewById<View>(R.id.tv_common_dialog_positive).performClick() // 完成打卡
        // singleOrNull() gives null both before any punch and if two were recorded, so the wait
        // only passes on exactly one punch whose clockEvent is 1.
        AppTest.waitFor("punch completed") { Backend.read { s -> s.waybills.first { it.id == 1005 }.punches.singleOrNull()?.clockEvent } == 1 }
    }

    @Test
    fun resubmittingARejectedWaybillSendsItBackToReview() {
        val page = detail(1007)
        assertTrue(AppTest.texts(page.binding.root).contains("驳回原因：回单照片不清晰"))
        page.binding.btnSubmitExamine.performClick()
        dialog(page).requireView().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        // Polled, because the resubmission reaches the server after the dialog tap returns.
        AppTest.waitFor("resubmitted") { Backend.read { s -> s.waybills.first { it.id == 1007 }.status } == 200 }
    }

    @Test
    fun aReceiptPhotoTakenOnTheDetailPageIsSaved() {
        val page = detail(1005)
        // The safe call keeps polling while the camera slot is not in the receipt grid yet.
        AppTest.waitFor("receipt grid") { page.binding.rvReceipt.findViewById<View>(R.id.iv_waybill_detail_camera)?.isShown == true }
        page.binding.rvReceipt.findViewById<View>(R.id.iv_waybill_detail_camera).performClick()
        // The three bytes only give the upload a non-empty file. What is checked later is the
        // file's name, not its content.
        val photo = File.createTempFile("receipt", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The view model is taken from the page's own ViewModelStore, so the page's observers
        // receive this upload as if the camera had returned the photo.
        ViewModelProvider(page)[CommonViewModel::class.java].uploadImageFile(listOf(photo.path), true) // as the camera hands it on
        AppTest.waitFor("receipt saved") { Backend.read { s -> s.waybills.first { it.id == 1005 }.receiptImg.size } == 1 }
        // The saved path ends with the temp file's name, so the server keeps the uploaded name.
        assertTrue(Backend.read { s -> s.waybills.first { it.id == 1005 }.receiptImg[0] }.endsWith(photo.name))
    }

    @Test
    fun nineSavedReceiptPhotosCannotBeDeleted() {
        // Nine saved receipts replace whatever the seed held for 1005, before the page loads it.
        Backend.read { s -> s.waybills.first { it.id == 1005 }.receiptImg = (1..9).map { "uploads/$it/receipt.jpg" } }
        val page = detail(1005)
        val grid = page.binding.rvReceipt
        // Nine adapter items means the receipts have loaded; the grid may hold more children only
        // after it is laid out.
        AppTest.waitFor("receipt grid") { grid.adapter!!.itemCount == 9 }
        // measure with 0 specs (UNSPECIFIED) and a 1080 by 4000 layout make the RecyclerView bind
        // and place rows in a tall enough area. This is meant to give every one of the nine cells
        // a child to inspect.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        val closes = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<View>(R.id.iv_waybill_detail_picture_close).visibility }
        // Every close icon must be INVISIBLE, nine in a row; one visible icon fails the
        // comparison.
        assertEquals(List(9) { View.INVISIBLE }, closes)
    }

    @Test
    fun theSignedContractOpensInTheWebPage() {
        val page = detail(1001)
        assertEquals("查看合同", page.binding.btnSeeSign.text.toString())
        page.binding.btnSeeSign.performClick()
        // peek leaves the intent queued, so the next line can take it.
        AppTest.waitFor("contract page") { shadowOf(AppTest.app).peekNextStartedActivity() != null }
        val web = shadowOf(AppTest.app).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, web.component?.className)
        assertTrue(web.getStringExtra("load_data")!!.endsWith("h5/contract/HT1001"))
        // The URL is fetched over real HTTP from the server in this JVM, and its body must name
        // the waybill number.
        assertTrue(java.net.URL(web.getStringExtra("load_data")).readText().contains("运单号：YD202612170001"))
    }
}
