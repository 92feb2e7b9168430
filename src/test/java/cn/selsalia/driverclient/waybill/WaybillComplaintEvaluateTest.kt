/*
 * Tests complaining about a waybill's shipper from WaybillDetailActivity, and evaluating the
 * shipper from the arrived tab of the home page's waybill list, against the stubbed backend. setUp
 * logs in, stores a UserInfo in MMKV and enlarges the screen height. detail() opens a waybill page
 * and waits for it to load, and dialog() finds the showing dialog fragment. complain() fills in
 * and submits the complaint form, and openArrivedList() walks the home tabs to the list. Tests
 * then check the complaints and evaluations in the stub alongside the texts on screen.
 */
package cn.selsalia.driverclient.waybill

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.mine.carleader.ComplaintResultActivity
import cn.selsalia.driverclient.mine.suggestion.EvaluateDetailActivity
import cn.selsalia.driverclient.mine.suggestion.EvaluateDialog
import cn.selsalia.driverclient.waybill.adapter.WaybillListAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend
import stubs.backend.Complaint

/** C12: complaining about a waybill's shipper from its detail page; C13: evaluating the shipper from the list. */
@RunWith(RobolectricTestRunner::class)
class WaybillComplaintEvaluateTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
        // Stored under key_user_info before any screen opens.
        AppTest.mmkv.encode("key_user_info", UserInfo(1, "13800000000"))
        RuntimeEnvironment.setQualifiers("+h2400dp")
    }

    private fun detail(id: Int): WaybillDetailActivity {
        val intent = Intent(AppTest.app, WaybillDetailActivity::class.java).putExtra("key_waybill_id", id)
        val page = Robolectric.buildActivity(WaybillDetailActivity::class.java, intent).setup().get()
        // The state text is filled only after the waybill loads. An empty text means the page is
        // still waiting.
        AppTest.waitFor("waybill $id") { page.binding.tvWaybillState.text.isNotEmpty() }
        return page
    }

    private fun dialog(page: WaybillDetailActivity): DialogFragment? =
        page.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    // Complains on the detail page of waybill [id] with [content].
    private fun complain(id: Int, content: String): WaybillDetailActivity {
        val page = detail(id)
        // Precondition: the label still offers a complaint. It changes once one is filed.
        assertEquals("投诉", page.binding.tvComplaint.text.toString())
        page.binding.llComplaint.performClick()
        AppTest.waitFor("complaint dialog") { dialog(page) != null }
        dialog(page)!!.dialog!!.findViewById<EditText>(R.id.et_content).setText(content)
        dialog(page)!!.dialog!!.findViewById<View>(R.id.tv_ok).performClick()
        return page
    }

    @Test
    fun complainsAboutTheShipperAndViewsTheComplaint() {
        val page = complain(1001, "装货等待超过一天")
        // After submitting, a notice dialog takes the form's place. Its texts are collected from
        // the window's decor view.
        AppTest.waitFor("notice") { dialog(page)?.let { AppTest.texts(it.dialog!!.window!!.decorView) }?.contains("平台已收到您的投诉，会尽快处理！") == true }
        dialog(page)!!.dialog!!.findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        AppTest.waitFor("complained") { page.binding.tvComplaint.text.toString() == "查看投诉" }
        // Exactly one complaint is stored: against user 201, on waybill 1001.
        Backend.read { s -> assertEquals(listOf(201L to 1001), s.suggestion.complaints.map { it.beComplaintUserId to it.waybillId }) }
        page.binding.llComplaint.performClick()
        val result = AppTest.next<ComplaintResultActivity>()
        AppTest.waitFor("complaint") { AppTest.texts(result.window.decorView).contains("装货等待超过一天") }
    }

    @Test
    fun aWaybillAlreadyComplainedAboutIsRefusedOrShown() {
        // complained about meanwhile, after the page was opened
        val page = detail(1001)
        // Added straight to the stub after the page loaded. The page still offers a new complaint,
        // so only the backend can refuse it.
        Backend.read { s -> s.suggestion.complaints += Complaint(1, 1, 0, 201, 1001, "早先的投诉", null, 0, "2026-12-16 10:00:00") }
        page.binding.llComplaint.performClick()
        AppTest.waitFor("complaint dialog") { dialog(page) != null }
        dialog(page)!!.dialog!!.findViewById<EditText>(R.id.et_content).setText("再次投诉")
        dialog(page)!!.dialog!!.findViewById<View>(R.id.tv_ok).performClick()
        AppTest.waitFor("refusal") { AppTest.toasts().contains("该运单已投诉") }
        // The refused complaint is not stored; only the earlier one remains.
        Backend.read { s -> assertEquals(1, s.suggestion.complaints.size) }
        // opened afterwards, the page offers the complaint to view
        assertEquals("查看投诉", detail(1001).binding.tvComplaint.text.toString())
    }

    /** Opens the 运单 tab on the home page, then its 已到达 tab, and returns that list once its view is made. */
    private fun openArrivedList(controller: ActivityController<HomePageActivity> = Robolectric.buildActivity(HomePageActivity::class.java).setup()): WaybillListFragment {
        val home = controller.get()
        // Third tab of the home page, then the sixth tab of the waybill fragment, as the doc
        // comment above names them.
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        AppTest.waitFor("waybill tabs") { home.supportFragmentManager.fragments.any { it is WaybillFragment && it.isResumed } }
        val waybills = home.supportFragmentManager.fragments.first { it is WaybillFragment } as WaybillFragment
        waybills.binding.tabLayout.getTabAt(5)!!.select()
        lateinit var list: WaybillListFragment
        AppTest.waitFor("first page") {
            (waybills.childFragmentManager.findFragmentByTag("f5") as? WaybillListFragment)?.also { list = it }?.view != null
        }
        return list
    }

    @Test
    fun evaluatesTheShipperFromTheListAndViewsTheEvaluation() {
        Backend.read { s ->
            val i = s.waybills.indexOfFirst { it.id == 1005 }
            // Waybill 1005 is given receipt 1 and an unloading image. The test then expects its
            // row to offer 评价.
            s.waybills[i] = s.waybills[i].copy(receipt = 1, unLoadingImg = listOf("uploads/1/unload.jpg"))
        }
        val list = openArrivedList()
        AppTest.waitFor("arrived row") { AppTest.texts(list.requireView()).contains("评价") }
        // findViewById on the RecyclerView returns the first matching button, which here belongs
        // to the only row.
        list.requireView().findViewById<RecyclerView>(R.id.rv_waybill_list).findViewById<Button>(R.id.btn_item_waybill).performClick()
        val dialog = { list.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true } }
        AppTest.waitFor("evaluate dialog") { dialog() != null }
        // The medium choice is stored as level 2, as the check on the stub shows.
        dialog()!!.dialog!!.findViewById<View>(R.id.tv_cargo_owner_medium).performClick()
        dialog()!!.dialog!!.findViewById<EditText>(R.id.edit_evaluate).setText("卸货排队久")
        dialog()!!.dialog!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        AppTest.waitFor("evaluated") { AppTest.texts(list.requireView()).contains("查看评价") }
        // One evaluation is stored, holding the waybill id, the level and the text.
        Backend.read { s -> assertEquals(listOf(Triple(1005, 2, "卸货排队久")), s.suggestion.evaluations.map { Triple(it.waybillId, it.cargoOwnerLevel, it.cargoOwnerContent) }) }
        list.requireView().findViewById<RecyclerView>(R.id.rv_waybill_list).findViewById<Button>(R.id.btn_item_waybill).performClick()
        val detail = AppTest.next<EvaluateDetailActivity>()
        AppTest.waitFor("evaluation") { AppTest.texts(detail.window.decorView).containsAll(listOf("中评", "卸货排队久")) }
    }

    @Test
    fun evaluatingAfterTheLastShortPageReloadsTheFirstPage() {
        Backend.read { s ->
            val i = s.waybills.indexOfFirst { it.id == 1005 }
            s.waybills[i] = s.waybills[i].copy(receipt = 1, unLoadingImg = listOf("uploads/1/unload.jpg"))
            (1..20).forEach { n -> s.waybills += s.waybills[i].copy(id = 2000 + n, number = "YD2026121700$n") } // a full first page
        }
        val list = openArrivedList()
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rv_waybill_list)
        val rows = { (rv.adapter as WaybillListAdapter).data.map { it.id } }
        AppTest.waitFor("first page") { rows().size == 20 }
        list.requestData() // as the list's load-more does
        AppTest.waitFor("second page") { rows().size == 21 }
        // Measures and lays out the list 40000 px tall so that every row has a view before a
        // button is looked up.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 40000)
        rv.findViewById<Button>(R.id.btn_item_waybill).performClick()
        val dialog = { list.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true } }
        AppTest.waitFor("evaluate dialog") { dialog() != null }
        dialog()!!.dialog!!.findViewById<View>(R.id.tv_cargo_owner_medium).performClick()
        dialog()!!.dialog!!.findViewById<EditText>(R.id.edit_evaluate).setText("卸货排队久")
        dialog()!!.dialog!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        // Evaluating reloads the list from the first page, so the count moves away from 21.
        AppTest.waitFor("list reloaded") { rows().size != 21 }
        // The reloaded list holds ids 2020 down to 2001, which is one page of twenty without
        // waybill 1005.
        assertEquals((2020 downTo 2001).toList(), rows())
        // autoLoadMore returns true only when load-more may start. The reload after the last short
        // page must not leave it blocked.
        assertTrue("load-more blocked", list.binding.srlRefresh.autoLoadMore())
    }

    @Test
    fun theEvaluateDialogClosesWhenTheScreenIsMadeAnew() {
        Backend.read { s ->
            val i = s.waybills.indexOfFirst { it.id == 1005 }
            s.waybills[i] = s.waybills[i].copy(receipt = 1, unLoadingImg = listOf("uploads/1/unload.jpg"))
        }
        val controller = Robolectric.buildActivity(HomePageActivity::class.java).setup()
        val list = openArrivedList(controller)
        AppTest.waitFor("arrived row") { AppTest.texts(list.requireView()).contains("评价") }
        list.requireView().findViewById<RecyclerView>(R.id.rv_waybill_list).findViewById<Button>(R.id.btn_item_waybill).performClick()
        AppTest.waitFor("evaluate dialog") { list.childFragmentManager.fragments.any { it is EvaluateDialog } }
        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change would.
        val home = controller.recreate().get()
        AppTest.waitFor("waybill tabs") { home.supportFragmentManager.fragments.any { it is WaybillFragment && it.isResumed } }
        // Collects the fragments of every nested child manager, so the check covers the dialog at
        // any depth.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        assertTrue(home.supportFragmentManager.all().none { it is EvaluateDialog })
    }
}
