/*
 * Tests the captain (车队长) screens under Robolectric. Each test seeds or reads the team bindings
 * held by Backend, opens the screen, clicks its views and dialog buttons, and polls with
 * AppTest.waitFor until the shown text or the stored bindings match. Backend.read passes its
 * lambda the live state, so the same call is used both to assert and to add or clear records.
 * Tests that seed records do so before opening the screen, so its first load already sees them.
 */
package cn.selsalia.driverclient.mine.carleader

import android.view.View
import android.widget.EditText
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import stubs.backend.TeamBinding

@RunWith(RobolectricTestRunner::class)
class CarLeaderTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    @Test
    fun searchesACaptainByPhoneAndAppliesToJoin() {
        val a = open(0)
        a.findViewById<View>(R.id.view_apply_join).performClick()
        val search = a.search("13900000001")
        // The search result row is recognised by the captain's name; the apply button is clicked
        // only after that row exists.
        AppTest.waitFor("captain row") { texts(a).contains("李强") }
        search.requireView().findViewById<View>(R.id.btn_item_apply).performClick()
        search.press(R.id.tv_common_dialog_positive)
        // Backend already holds one binding, so a size of 2 means the application was stored, and
        // it sits at index 1.
        AppTest.waitFor("application stored") { Backend.read { s -> s.teamBindings.size == 2 } }
        // A driver's own application stores "1" as the fourth field; the captain's invitation in
        // captainSeesTheTeamAndInvitesADriver stores "2" there.
        Backend.read { s -> assertEquals(TeamBinding(2, 1, 1, "1", "1"), s.teamBindings[1]) }
    }

    // A pending invitation from captain 李强 to the driver, answered through the join view's dialog.
    private fun answerInvitation(agree: Boolean): ApplyLeaderOrJoinFragment {
        // Seeded with status "1". The rejection test then expects "3" on this same binding, and
        // the acceptance test expects "2".
        Backend.read { s -> s.teamBindings += TeamBinding(5, 1, 1, "2", "1") }
        val a = open(0)
        AppTest.waitFor("invitation shown") { texts(a).contains("车队长：李强 13900000001") }
        val page = a.shown() as ApplyLeaderOrJoinFragment
        a.findViewById<View>(R.id.view_apply_join).performClick()
        // With an invitation pending, the join view opens a dialog instead of going on to the
        // search.
        AppTest.waitFor("invite dialog") { page.dialog() != null }
        val invite = page.dialog()
        invite!!.dialog!!.findViewById<View>(
            if (agree) R.id.tv_common_dialog_positive else R.id.tv_common_dialog_negative).performClick()
        // Answering replaces the invite dialog. The reference check (!==) makes the wait end on
        // the follow-up dialog, not on the invite one that dialog() may still return.
        AppTest.waitFor("next dialog") { page.dialog().let { it != null && it !== invite } }
        return page
    }

    @Test
    fun rejectsACaptainsInvitationWithAReason() {
        val page = answerInvitation(agree = false)
        // The dialog that follows a refusal holds a reason field and an OK button.
        val reject = page.dialog()!!.dialog!!
        reject.findViewById<EditText>(R.id.et_reason).setText("不在本地")
        reject.findViewById<View>(R.id.tv_ok).performClick()
        AppTest.waitFor("toast") { ShadowToast.getTextOfLatestToast() == "操作成功" }
        // The same binding now has status "3" and keeps the typed reason as a sixth field.
        Backend.read { s -> assertEquals(TeamBinding(5, 1, 1, "2", "3", "不在本地"), s.teamBindings[1]) }
    }

    @Test
    fun acceptsACaptainsInvitationBySigningAutomatically() {
        val page = answerInvitation(agree = true)
        // Accepting leads to a second confirmation. Confirming it sets the binding's status to
        // "2".
        page.dialog()!!.dialog!!.findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        AppTest.waitFor("bound") { Backend.read { s -> s.teamBindings[1].bindingStatus == "2" } }
    }

    @Test
    fun captainSeesTheTeamAndInvitesADriver() {
        // Stores a token for phone 13900000001, so the screen that opens next loads as that
        // captain.
        AppTest.mmkv.encode("KEYTOKEN", Backend.loginAs("13900000001"))
        val a = open(1)
        AppTest.waitFor("member row") { texts(a).contains("王芳") }
        a.findViewById<View>(R.id.btn_invite).performClick()
        val search = a.search("13800000000")
        AppTest.waitFor("driver row") { texts(a).contains("张伟") }
        search.requireView().findViewById<View>(R.id.btn_item_apply).performClick()
        search.press(R.id.tv_common_dialog_positive)
        AppTest.waitFor("invitation stored") { Backend.read { s -> s.teamBindings.size == 2 } }
        Backend.read { s -> assertEquals(TeamBinding(2, 1, 1, "2", "1"), s.teamBindings[1]) }
    }

    @Test
    fun appliesToBecomeACaptainBySigningAutomatically() {
        val a = open(0)
        val page = a.shown() as ApplyLeaderOrJoinFragment
        a.findViewById<View>(R.id.view_apply_carLeader).performClick()
        page.press(R.id.tv_common_dialog_positive)
        // Becoming a captain adds an entry for driver 1 to captains, and the success toast
        // follows.
        AppTest.waitFor("captain") { Backend.read { s -> s.captains.any { it.driverId == 1L } } }
        AppTest.waitFor("toast") { ShadowToast.getTextOfLatestToast() == "申请成功，您已成为车队长" }
    }

    @Test
    fun aDriverRefusedByACaptainMayApplyToBecomeOne() {
        // A status of "3" is a refusal by captain 李强. The test checks that the captain application
        // is still offered after it.
        Backend.read { s -> s.teamBindings += TeamBinding(5, 1, 1, "1", "3") }
        val a = open(0)
        AppTest.waitFor("refusal shown") { texts(a).contains("车队长李强已拒绝！.") }
        assertTrue(a.findViewById<View>(R.id.view_apply_carLeader).isEnabled)
    }

    @Test
    fun withoutAutoSignTheCaptainApplicationOffersTheAuthorisation() {
        // With no auto-sign drivers, the captain application stops at a dialog that offers
        // authorisation instead of finishing.
        Backend.read { s -> s.autoSignDrivers.clear() }
        val a = open(0)
        val page = a.shown() as ApplyLeaderOrJoinFragment
        a.findViewById<View>(R.id.view_apply_carLeader).performClick()
        AppTest.waitFor("sign dialog") { page.dialog() != null }
        assertTrue(AppTest.texts(page.dialog()!!.dialog!!.window!!.decorView).contains("去授权自动签"))
    }
}
