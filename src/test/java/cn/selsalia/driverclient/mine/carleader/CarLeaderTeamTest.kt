/*
 * Robolectric tests of the captain and team screens against the stub backend, played from both
 * sides of a binding. loginAs swaps the stored token so the following requests act as another
 * user. open(pageType) then shows the driver's captain page (2), the captain's team tabs (1) or
 * the apply-and-search page (0). Each test seeds team bindings, captains or auto-sign drivers
 * through Backend.read, acts on the page and its dialogs, and checks the binding rows. Most waits
 * poll, because the requests and dialogs finish asynchronously.
 */
package cn.selsalia.driverclient.mine.carleader

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import stubs.backend.TeamBinding

/** My captain (E4), unbinding and dissolving (E5), the captain's applications (E6, E7, E8), complaints about the captain (E9), manual signing. */
@RunWith(RobolectricTestRunner::class)
class CarLeaderTeamTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    /**
     * The token must be stored before open(), because the screen's first requests read it.
     */
    private fun loginAs(phone: String) = AppTest.mmkv.encode("KEYTOKEN", Backend.loginAs(phone))

    // The team tab of the captain's screen holding fragments of type [T].
    private inline fun <reified T : Fragment> CarLeaderActivity.tab(): T =
        shown()!!.childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Returns null once the binding has been deleted, and the unbind test waits for exactly that.
     */
    private fun binding(id: Long) = Backend.read { s -> s.teamBindings.firstOrNull { it.id == id } }

    @Test
    fun driverSeesTheCaptainAndAsksToUnbind() {
        loginAs("13700000002")
        val a = open(2)
        AppTest.waitFor("captain shown") { texts(a).containsAll(listOf("李强", "13900000001")) }
        val page = a.shown() as MyCarLeaderFragment
        a.findViewById<View>(R.id.btn_remove_binding).performClick()
        page.press(R.id.tv_common_dialog_positive)
        AppTest.waitFor("asked") { texts(a).contains("您已向车队长申请解绑") }
        // A driver's request sets status "4" with apply type "1". A captain's request, in
        // captainAsksToUnbindADriver, sets apply type "2".
        assertEquals("4" to "1", binding(1)!!.let { it.bindingStatus to it.unbindApplyType })
    }

    @Test
    fun mineOffersMyCaptainToADriverWithATruckAndATeam() {
        Backend.read { s ->
            s.ysFlag = false // the platform shows captains to drivers
            // Attaching driver 3 to trunk 2 supplies the truck that this entry needs, next to the
            // seeded team.
            s.trunks.first { it.id == 2 }.driverIds += 3L
        }
        loginAs("13700000002")
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        // The Mine menu's rows are laid out asynchronously, so the entry is captured inside the
        // wait once a row shows 我的车队长.
        lateinit var entry: View
        AppTest.waitFor("captain entry") {
            val rows = home.findViewById<RecyclerView>(R.id.rv_center)
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { AppTest.texts(it).contains("我的车队长") }
                ?.also { entry = it } != null
        }
        // The home screen stores this flag, and it decides whether Mine lists the captain entry.
        assertTrue(AppTest.mmkv.decodeBool("key_is_show_car_captain"))
        entry.performClick()
        val a = AppTest.next<CarLeaderActivity>()
        AppTest.waitFor("captain shown") { texts(a).contains("李强") }
    }

    @Test
    fun driverAgreesToTheCaptainsUnbind() {
        // The first binding is seeded with the same status and apply type that a captain's unbind
        // request writes, so the driver is shown the request to agree to.
        Backend.read { s -> s.teamBindings[0].apply { bindingStatus = "4"; unbindApplyType = "2" } }
        loginAs("13700000002")
        val a = open(2)
        AppTest.waitFor("request shown") { texts(a).contains("车队长申请与您解除绑定") }
        val page = a.shown() as MyCarLeaderFragment
        a.findViewById<View>(R.id.tv_agree).performClick()
        page.press(R.id.tv_common_dialog_positive)
        // Agreeing deletes the binding entirely, so the lookup returns null before the screen
        // closes.
        AppTest.waitFor("unbound") { binding(1) == null }
        AppTest.waitFor("screen closed") { a.isFinishing }
    }

    @Test
    fun driverComplainsAboutTheCaptainAndSeesTheComplaint() {
        loginAs("13700000002")
        val a = open(2)
        AppTest.waitFor("captain shown") { texts(a).contains("李强") }
        a.findViewById<View>(R.id.btn_complaint).performClick()
        val complaints = AppTest.next<ComplaintLeaderActivity>()
        AppTest.waitFor("empty list") { AppTest.texts(complaints.window.decorView).contains("暂无投诉信息") }
        complaints.findViewById<View>(R.id.btn_complaint).performClick()
        // ComplaintLeaderActivity is not a Fragment, so its showing dialog is looked up through
        // the activity's own fragment manager and re-evaluated on each call.
        val dialog = { complaints.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true } }
        AppTest.waitFor("complaint dialog") { dialog() != null }
        val complaintDialog = dialog()!!
        complaintDialog.dialog!!.findViewById<EditText>(R.id.et_content).setText("运费迟迟不结算")
        complaintDialog.click(R.id.tv_ok)
        // The notice is a second dialog, so the wait needs one that is not the complaint dialog.
        AppTest.waitFor("notice") { dialog().let { it != null && it !== complaintDialog } }
        dialog()!!.click(R.id.tv_common_dialog_positive)
        AppTest.waitFor("complaint listed") { AppTest.texts(complaints.window.decorView).containsAll(listOf("运费迟迟不结算", "待处理")) }
        // Exactly one complaint is stored, with type 1, against user 2.
        Backend.read { s -> assertEquals(listOf(1 to 2L), s.suggestion.complaints.map { it.type to it.beComplaintUserId }) }
        complaints.findViewById<View>(R.id.tv_see_detail).performClick()
        val result = AppTest.next<ComplaintResultActivity>()
        AppTest.waitFor("complaint detail") { AppTest.texts(result.window.decorView).contains("运费迟迟不结算") }
    }

    @Test
    fun searchingAPhoneWithNoCaptainFindsNone() {
        val a = open(0)
        a.findViewById<View>(R.id.view_apply_join).performClick()
        val search = a.search("13700000002")
        AppTest.waitFor("no captain") { texts(a).contains("暂未搜索到车队长信息") }
    }

    @Test
    fun captainAgreesToADriversApplication() {
        // Adds binding 5 between captain 1 and driver 1, which the captain sees as a pending
        // application.
        Backend.read { s -> s.teamBindings += TeamBinding(5, 1, 1, "1", "1") }
        loginAs("13900000001")
        val a = open(1)
        AppTest.waitFor("application row") { texts(a).contains("同意绑定") }
        val tab = a.tab<BindApplyFragment>()
        tab.requireView().findViewById<View>(R.id.btn_item_bind_right).performClick()
        tab.press(R.id.tv_common_dialog_positive)
        // Agreeing moves the binding to status "2", which the other tests also treat as bound.
        AppTest.waitFor("bound") { binding(5)!!.bindingStatus == "2" }
    }

    @Test
    fun captainAsksToUnbindADriver() {
        loginAs("13900000001")
        val a = open(1)
        AppTest.waitFor("member row") { texts(a).contains("王芳") }
        val tab = a.tab<MyCarTeamFragment>()
        tab.requireView().findViewById<View>(R.id.btn_item_bind_right).performClick()
        tab.press(R.id.tv_common_dialog_positive)
        AppTest.waitFor("asked") { binding(1)!!.bindingStatus == "4" }
        assertEquals("2", binding(1)!!.unbindApplyType)
    }

    @Test
    fun anUnbindAfterAFullPageListsTheTeamAgainFromPageOne() {
        // Twenty more members, ids 10 to 29, are added, so the first page of 20 is full, with id
        // 29 listed first.
        Backend.read { s -> (10L..29L).forEach { s.teamBindings += TeamBinding(it, 1, 3, "1", "2") } }
        loginAs("13900000001")
        val a = open(1)
        AppTest.waitFor("member row") { texts(a).contains("王芳") }
        val tab = a.tab<MyCarTeamFragment>()
        AppTest.waitFor("full page") { tab.mAdapter.data.size == 20 }
        // The first row's button asks to unbind member 29.
        tab.requireView().findViewById<View>(R.id.btn_item_bind_right).performClick()
        tab.press(R.id.tv_common_dialog_positive)
        AppTest.waitFor("asked") { binding(29)!!.bindingStatus == "4" }
        // The list is reloaded from page one: 28 down to 10 is 19 rows, plus member 1 gives 20.
        // Member 29, now status "4", no longer appears.
        AppTest.waitFor("reloaded") { tab.mAdapter.data.map { it.id } == (28 downTo 10).toList() + 1 }
    }

    @Test
    fun aTeamIsDissolvedOnlyWithoutDrivers() {
        loginAs("13900000001")
        val a = open(1)
        AppTest.waitFor("member row") { texts(a).contains("王芳") }
        val tab = a.tab<MyCarTeamFragment>()
        tab.requireView().findViewById<View>(R.id.btn_delete).performClick()
        // While members are bound, dissolving only shows a tip dialog.
        AppTest.waitFor("tip") { tab.dialog()?.let { AppTest.texts(it.dialog!!.window!!.decorView) }?.contains("您的车队中有司机，暂时无法解散") == true }
        Backend.read { s -> s.teamBindings.clear() }
        // A new screen is opened so that the team list is loaded again, now empty.
        val empty = open(1)
        AppTest.waitFor("no member") { texts(empty).contains("暂时没有绑定成功的司机") }
        val emptyTab = empty.tab<MyCarTeamFragment>()
        emptyTab.requireView().findViewById<View>(R.id.btn_delete).performClick()
        emptyTab.press(R.id.tv_common_dialog_positive)
        // Dissolving removes the captain record and then closes the screen.
        AppTest.waitFor("dissolved") { Backend.read { s -> s.captains.isEmpty() } }
        AppTest.waitFor("screen closed") { empty.isFinishing }
    }

    @Test
    fun withoutAutoSignTheCaptainSignsTheAgreementOnThePage() {
        Backend.read { s ->
            s.autoSignDrivers.clear()
            s.teamBindings += TeamBinding(5, 1, 1, "1", "1")
        }
        loginAs("13900000001")
        val a = open(1)
        AppTest.waitFor("application row") { texts(a).contains("同意绑定") }
        val tab = a.tab<BindApplyFragment>()
        tab.requireView().findViewById<View>(R.id.btn_item_bind_right).performClick()
        tab.press(R.id.tv_common_dialog_negative) // 手动签署
        AppTest.waitFor("sign page") { shadowOf(AppTest.app).peekNextStartedActivity() != null }
        assertTrue(shadowOf(AppTest.app).nextStartedActivity.getStringExtra("load_data")!!.endsWith("h5/sign"))
        // The binding already reads "2" while the agreement is signed on the page.
        assertEquals("2", binding(5)!!.bindingStatus)
    }

    @Test
    fun captainRejectsADriversUnbindWithAReason() {
        // The first binding is seeded with a driver's unbind request (apply type "1"), so the
        // captain sees it under the unbind tab.
        Backend.read { s -> s.teamBindings[0].apply { bindingStatus = "4"; unbindApplyType = "1" } }
        loginAs("13900000001")
        val a = open(1)
        AppTest.waitFor("unbind row") { texts(a).contains("拒绝解绑") }
        val tab = a.tab<BindRemoveApplyFragment>()
        tab.requireView().findViewById<View>(R.id.btn_item_bind_left).performClick()
        AppTest.waitFor("reject dialog") { tab.dialog() != null }
        tab.dialog()!!.dialog!!.findViewById<EditText>(R.id.et_reason).setText("合同未到期")
        tab.dialog()!!.click(R.id.tv_ok)
        // Rejecting leaves the binding at "2" and stores the typed reason.
        AppTest.waitFor("still bound") { binding(1)!!.bindingStatus == "2" }
        assertEquals("合同未到期", binding(1)!!.refuseReason)
    }

    @Test
    fun captainInvitesAgainAfterAFailedBind() {
        // The fifth argument is the binding status. Binding 5 starts at "3" with a reason.
        Backend.read { s -> s.teamBindings += TeamBinding(5, 1, 1, "2", "3", "不在本地") }
        loginAs("13900000001")
        val a = open(1)
        AppTest.waitFor("failed row") { texts(a).contains("再次邀请") }
        val tab = a.tab<BindFailFragment>()
        tab.requireView().findViewById<View>(R.id.btn_item_bind_right).performClick()
        tab.press(R.id.tv_common_dialog_positive)
        AppTest.waitFor("invited again") { binding(5)!!.bindingStatus == "1" }
        // Inviting again sets the status to "1" and clears the reason. Apart from updateTime, the
        // row equals a fresh binding.
        assertEquals(TeamBinding(5, 1, 1, "2", "1"), binding(5)!!.copy(updateTime = null))
    }

    @Test
    fun withoutAutoSignTheCaptainSignsTheApplicationOnThePage() {
        // Clearing auto-sign makes applying to be a captain open the signing page. The captain
        // record for driver 1 is still created.
        Backend.read { s -> s.autoSignDrivers.clear() }
        val a = open(0)
        val page = a.shown() as ApplyLeaderOrJoinFragment
        a.findViewById<View>(R.id.view_apply_carLeader).performClick()
        page.press(R.id.tv_common_dialog_positive)
        AppTest.waitFor("sign page") { shadowOf(AppTest.app).peekNextStartedActivity() != null }
        val started = shadowOf(AppTest.app).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, started.component?.className)
        assertTrue(started.getStringExtra("load_data")!!.endsWith("h5/sign"))
        Backend.read { s -> assertTrue(s.captains.any { it.driverId == 1L }) }
    }

    @Test
    fun anInvitationAnsweredMeanwhileIsRefused() {
        Backend.read { s -> s.teamBindings += TeamBinding(5, 1, 1, "2", "1") }
        val a = open(0)
        AppTest.waitFor("invitation shown") { texts(a).contains("车队长：李强 13900000001") }
        val page = a.shown() as ApplyLeaderOrJoinFragment
        // The invitation added above sits at index 1. It is answered in the backend after the page
        // has shown it, so the page's reject is sent for an invitation that is already handled.
        Backend.read { s -> s.teamBindings[1].bindingStatus = "3" }
        a.findViewById<View>(R.id.view_apply_join).performClick()
        AppTest.waitFor("invite dialog") { page.dialog() != null }
        val invite = page.dialog()!!
        invite.click(R.id.tv_common_dialog_negative)
        AppTest.waitFor("reject dialog") { page.dialog().let { it != null && it !== invite } }
        page.dialog()!!.dialog!!.findViewById<EditText>(R.id.et_reason).setText("不在本地")
        page.dialog()!!.click(R.id.tv_ok)
        AppTest.waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "该邀请已处理" }
    }
}
