/*
 * Robolectric tests that drive the 投诉建议 hub and each of its four parts end to end, as a logged-in
 * driver against the test Backend. Each test taps through real screens and dialogs, waits for text
 * to show up, and checks the Backend state through Backend.read. Private helpers handle the
 * repeated steps: opening a hub card, finding the showing dialog fragment, picking a tab's page
 * and tapping a list's first row. The helpers that return a screen or page expect exactly one
 * match, so a test fails fast when the navigation goes somewhere unexpected.
 */
package cn.selsalia.driverclient.mine.suggestion

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.mine.carleader.ComplaintResultActivity
import cn.selsalia.driverclient.mine.suggestion.appeal.AlreadyAppealFragment
import cn.selsalia.driverclient.mine.suggestion.appeal.AppealActivity
import cn.selsalia.driverclient.mine.suggestion.appeal.AppealDetailActivity
import cn.selsalia.driverclient.mine.suggestion.appeal.AppealDialog
import cn.selsalia.driverclient.mine.suggestion.appeal.AppealFragment
import cn.selsalia.driverclient.mine.suggestion.complaint.ComplaintActivity
import cn.selsalia.driverclient.mine.suggestion.complaint.ComplaintWaybillFragment
import cn.selsalia.driverclient.mine.suggestion.complaint.MyComplaintFragment
import cn.selsalia.driverclient.mine.suggestion.consult.ConsultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.Evaluation

/** The 投诉建议 hub (I1) and its parts: appeals (I2), complaints (I3), consultation (I4), evaluations (I5). */
@RunWith(RobolectricTestRunner::class)
class SuggestionTest {
    @Before
    fun setUp() {
        // Every test starts from a fresh Backend with a driver session, so the waybills, appeals
        // and complaints each test looks for are there from the start.
        AppTest.backend()
        AppTest.loginAsDriver()
        // Makes the screen 2400dp tall, so the RecyclerViews lay out more rows and the texts and
        // first-row lookups can find them without scrolling.
        RuntimeEnvironment.setQualifiers("+h2400dp")
    }

    // The hub as Mine's 投诉建议 opens it.
    private fun hub(): SuggestionActivity = Robolectric.buildActivity(SuggestionActivity::class.java).setup().get()

    // Taps the hub's card [card] and gives the screen it opens.
    private inline fun <reified T : Activity> card(card: Int): T {
        // Builds a new hub for each call, so every part opens from a freshly set-up
        // SuggestionActivity, not from whichever screen a test reached before.
        hub().findViewById<View>(card).performClick()
        return AppTest.next<T>()
    }

    private fun texts(a: Activity) = AppTest.texts(a.window.decorView)

    /**
     * Looks at the top-level fragments and one level of their child fragments, keeps only
     * DialogFragments whose dialog is showing, and returns the last one found, or null when none
     * is open.
     */
    private fun FragmentActivity.dialog(): DialogFragment? = supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    /**
     * Uses dialog!!, so call it only after dialog() has returned this fragment; before its dialog
     * exists it throws.
     */
    private fun DialogFragment.view(id: Int): View = dialog!!.findViewById(id)

    // Taps the first row of the list [list] under [root].
    private fun tapFirstRow(root: View, list: Int) = root.findViewById<RecyclerView>(list).getChildAt(0).performClick()

    /**
     * single() throws when there is no fragment of type T or more than one, so this only fits
     * pages that exist once in the activity's fragment manager.
     */
    private inline fun <reified T : Fragment> FragmentActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    // Selects the tab [index] and gives its page once it is there.
    private inline fun <reified T : Fragment> FragmentActivity.tab(index: Int): T {
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.select()
        // A tab's page may still have no view right after select(), so the wait holds until a
        // fragment of type T has a view, and only then is it fetched.
        AppTest.waitFor("tab $index") { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return page()
    }

    @Test
    fun hubCardsOpenTheirParts() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        // Selects the fourth tab of the home screen. The 投诉建议 entry is then looked up by its text
        // among the laid-out rows of rv_center, not by its position.
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        lateinit var entry: View
        AppTest.waitFor("suggestion entry") {
            val rows = home.findViewById<RecyclerView>(R.id.rv_center)
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { AppTest.texts(it).contains("投诉建议") }
                ?.also { entry = it } != null
        }
        entry.performClick()
        val a = AppTest.next<SuggestionActivity>()
        // The hub is expected to host SuggestionFragment as the primary navigation fragment of the
        // container's child fragment manager.
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.fragmentContainerView3)!!
            .childFragmentManager.primaryNavigationFragment is SuggestionFragment)
        val cards = listOf(R.id.iv_appeal_bg, R.id.iv_complaint_bg, R.id.iv_consult_bg, R.id.iv_evaluate_bg)
        // each card shows, with its word on it
        assertEquals(listOf("申诉", "投诉", "咨询", "评价"), cards.map { a.findViewById<View>(it) }.map { card ->
            (card.parent as ViewGroup).children.filterIsInstance<TextView>()
                .single { it.text.isNotEmpty() && it.top >= card.top && it.bottom <= card.bottom }.text.toString()
        })
        // nextStartedActivity hands back the started intents one at a time, so reading it right
        // after each click pairs every card with the screen that click opened, in the order of the
        // cards list.
        val opened = cards.map {
            a.findViewById<View>(it).performClick()
            shadowOf(AppTest.app).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(AppealActivity::class.java.name, ComplaintActivity::class.java.name,
            ConsultActivity::class.java.name, EvaluateActivity::class.java.name), opened)
    }

    @Test
    fun appealsAFrozenWaybillAndSeesTheAppeal() {
        val a = card<AppealActivity>(R.id.iv_appeal_bg)
        AppTest.waitFor("frozen waybill") { texts(a).contains("运单号YD202612170005") }
        // findViewById on the page's view returns the first btn_appeal it finds, which is the
        // button on the first frozen waybill row.
        a.page<AppealFragment>().requireView().findViewById<View>(R.id.btn_appeal).performClick()
        AppTest.waitFor("appeal dialog") { a.dialog() != null }
        a.dialog()!!.view(R.id.et_reason).let { (it as EditText).setText("回单已寄出") }
        a.dialog()!!.view(R.id.tv_submit).performClick()
        AppTest.waitFor("appeal saved") { Backend.read { s -> s.suggestion.appeals.isNotEmpty() } }
        // Comparing the whole list shows exactly one appeal was stored, for waybill 1005 and with
        // the typed reason.
        Backend.read { s -> assertEquals(listOf(1005 to "回单已寄出"), s.suggestion.appeals.map { it.waybillId to it.appealReason }) }
        AppTest.waitFor("left the frozen list") { !texts(a).contains("运单号YD202612170005") }
        // Opens a second AppealActivity through a new hub and goes to its second tab, where
        // appealed waybills are listed.
        val appealed = card<AppealActivity>(R.id.iv_appeal_bg).tab<AlreadyAppealFragment>(1)
        // The appealed rows are recognised by a btn_appeal inside them, so a non-null lookup means
        // at least one row has been laid out.
        AppTest.waitFor("appealed row") { appealed.view?.findViewById<View>(R.id.btn_appeal) != null }
        tapFirstRow(appealed.requireView(), R.id.rv_waybill_list)
        val detail = AppTest.next<AppealDetailActivity>()
        AppTest.waitFor("appeal detail") { texts(detail).containsAll(listOf("YD202612170005", "回单已寄出")) }
    }

    @Test
    fun anEmptyAppealReasonIsNotSent() {
        val a = card<AppealActivity>(R.id.iv_appeal_bg)
        AppTest.waitFor("frozen waybill") { texts(a).contains("运单号YD202612170005") }
        a.page<AppealFragment>().requireView().findViewById<View>(R.id.btn_appeal).performClick()
        AppTest.waitFor("appeal dialog") { a.dialog() != null }
        a.dialog()!!.view(R.id.tv_submit).performClick()
        // Submitting with an empty reason should only raise this toast; the next line checks that
        // nothing reached the Backend.
        AppTest.waitFor("refusal") { AppTest.toasts().contains("请输入申诉原因") }
        Backend.read { s -> assertTrue(s.suggestion.appeals.isEmpty()) }
    }

    @Test
    fun complainsAboutAWaybillPickedFromTheList() {
        val a = card<ComplaintActivity>(R.id.iv_complaint_bg)
        val waybills = a.tab<ComplaintWaybillFragment>(1)
        // The page is read through view?.let, because the view can still be null while the tab is
        // being created.
        AppTest.waitFor("waybills to complain about") { waybills.view?.let { AppTest.texts(it) }?.contains("运单号YD202612170007") == true }
        waybills.requireView().findViewById<View>(R.id.btn_see_complaint).performClick()
        AppTest.waitFor("complaint dialog") { a.dialog() != null }
        (a.dialog()!!.view(R.id.et_content) as EditText).setText("装货地址与约定不符")
        a.dialog()!!.view(R.id.tv_ok).performClick()
        AppTest.waitFor("complaint saved") { Backend.read { s -> s.suggestion.complaints.isNotEmpty() } }
        // After the complaint is saved, the first tab should list it under the same waybill
        // number.
        val mine = a.tab<MyComplaintFragment>(0)
        AppTest.waitFor("my complaint") { mine.view?.let { AppTest.texts(it) }?.contains("运单号YD202612170007") == true }
        // The stored complaint is compared as type, beComplaintUserId and waybillId, and the whole
        // list must hold exactly that one entry.
        Backend.read { s -> assertEquals(listOf(Triple(0, 201L, 1007)), s.suggestion.complaints.map { Triple(it.type, it.beComplaintUserId, it.waybillId) }) }
        // Going back to the second tab confirms the waybill that was complained about has left
        // that list.
        val left = a.tab<ComplaintWaybillFragment>(1)
        AppTest.waitFor("left the waybills") { !AppTest.texts(left.requireView()).contains("运单号YD202612170007") }
        a.tab<MyComplaintFragment>(0)
        // Taps through the mine instance fetched earlier, so the step depends on switching tabs
        // keeping that same page and its view.
        mine.requireView().findViewById<View>(R.id.btn_see_complaint).performClick()
        val result = AppTest.next<ComplaintResultActivity>()
        AppTest.waitFor("complaint") { texts(result).contains("装货地址与约定不符") }
    }

    @Test
    fun aComplaintAfterTheScreenIsRecreatedReloadsTheLists() {
        // recreate() runs before any tab is opened, so this flow runs on the rebuilt activity and
        // its restored fragments. After submitting, both lists are still expected to update.
        val a = Robolectric.buildActivity(ComplaintActivity::class.java).setup().recreate().get()
        val waybills = a.tab<ComplaintWaybillFragment>(1)
        AppTest.waitFor("waybills to complain about") { waybills.view?.let { AppTest.texts(it) }?.contains("运单号YD202612170007") == true }
        waybills.requireView().findViewById<View>(R.id.btn_see_complaint).performClick()
        AppTest.waitFor("complaint dialog") { a.dialog() != null }
        (a.dialog()!!.view(R.id.et_content) as EditText).setText("装货地址与约定不符")
        a.dialog()!!.view(R.id.tv_ok).performClick()
        // The waybills page fetched before submitting is read again, so it must be the page that
        // drops the row once the complaint is saved.
        AppTest.waitFor("left the waybills") { !AppTest.texts(waybills.requireView()).contains("运单号YD202612170007") }
        val mine = a.tab<MyComplaintFragment>(0)
        AppTest.waitFor("my complaint") { mine.view?.let { AppTest.texts(it) }?.contains("运单号YD202612170007") == true }
    }

    @Test
    fun asksATemporaryConsultationAndReadsTheAnswer() {
        val a = card<ConsultActivity>(R.id.iv_consult_bg)
        AppTest.waitFor("consultation") { texts(a).contains("回单原件寄到哪里？") }
        tapFirstRow(a.window.decorView, R.id.rv_consult)
        // The answer is looked for with contains inside the dialog window's texts, so it may be
        // part of a longer TextView.
        AppTest.waitFor("answer") { a.dialog()?.let { AppTest.texts(it.dialog!!.window!!.decorView) }?.any { it.contains("请寄至货主发货地址。") } == true }
        // Dismissing the answer first means the next dialog() call finds only the consult input
        // dialog.
        a.dialog()!!.dismiss()
        a.findViewById<View>(R.id.btn_consult).performClick()
        AppTest.waitFor("consult dialog") { a.dialog() != null }
        (a.dialog()!!.view(R.id.et_consult) as EditText).setText("运费何时到账？")
        a.dialog()!!.view(R.id.tv_ok).performClick()
        AppTest.waitFor("new consultation") { texts(a).contains("运费何时到账？") }
        // The new consultation is expected to be the last entry in the Backend's list.
        Backend.read { s -> assertEquals("运费何时到账？", s.suggestion.consults.last().consultContent) }
    }

    @Test
    fun evaluationsAreCountedAndOpen() {
        // Backend.read also lets the block change the state. One evaluation is added before the
        // screen opens, so the counts line and the row reflect it.
        Backend.read { s -> s.suggestion.evaluations += Evaluation(1, 1, 1006, 201, 1, "装卸顺利", 2, null, "2026-12-16 12:00:00") }
        val a = card<EvaluateActivity>(R.id.iv_evaluate_bg)
        AppTest.waitFor("evaluations") { texts(a).containsAll(listOf("好评 1  中评 0  差评 0", "运单号YD202612170006", "装卸顺利")) }
        tapFirstRow(a.window.decorView, R.id.rv_evaluate)
        val detail = AppTest.next<EvaluateDetailActivity>()
        AppTest.waitFor("evaluation detail") { texts(detail).containsAll(listOf("YD202612170006", "好评", "装卸顺利")) }
    }

    @Test
    fun theAppealDialogClosesWhenTheScreenIsMadeAnew() {
        val controller = Robolectric.buildActivity(AppealActivity::class.java).setup()
        AppTest.waitFor("frozen waybill") { texts(controller.get()).contains("运单号YD202612170005") }
        controller.get().page<AppealFragment>().requireView().findViewById<View>(R.id.btn_appeal).performClick()
        AppTest.waitFor("appeal dialog") { controller.get().dialog() != null }
        val a = controller.recreate().get()
        AppTest.waitFor("frozen waybill again") { texts(a).contains("运单号YD202612170005") }
        // After recreation, no AppealDialog fragment should be restored, even though one was
        // showing before.
        assertTrue(a.supportFragmentManager.fragments.none { it is AppealDialog })
    }
}
