/*
 * Checks that the push registration ID is bound to driver 1 in the backend once the agreement is
 * accepted, and cleared again on logout. setUp stores a login token for driver 1 and a flag for
 * the password prompt. The test accepts the agreement on the splash screen and opens the home
 * screen's Mine tab, whose profile load does the binding. It then logs out from settings. pushId
 * reads the backend's push ID map for driver 1 on each poll.
 */
package cn.selsalia.driverclient.push

import android.view.View
import cn.jpush.android.api.JPushInterface
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.login.SplashScreenActivity
import cn.selsalia.driverclient.mine.settings.SettingsActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.mmkv.encode("KEYTOKEN", Backend.loginAs("13800000000"))
        AppTest.mmkv.encode("key_already_show_password", true)
    }

    /**
     * Keyed by driver id 1; a null value means no registration is bound.
     */
    private fun pushId() = Backend.read { s -> s.mine.pushIds[1L] }

    /** The Mine tab of the home screen, which loads the profile and binds the push registration to it. */
    private fun mine() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        // The profile appearing in MMKV is taken as the sign that the Mine tab has finished
        // loading it.
        AppTest.waitFor("profile") { AppTest.mmkv.decodeParcelable("key_user_info", UserInfo::class.java) != null }
    }

    @Test
    fun afterTheAgreementTheRegistrationIsBoundToTheDriverAndUnboundOnLogout() {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        AppTest.waitFor("agreement dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The agreement is accepted before the home screen opens, and the binding is expected only
        // after that.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        mine()
        AppTest.waitFor("bound") { pushId() != null }
        assertEquals(JPushInterface.REGISTRATION_ID, pushId())

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.btn_exit).performClick()
        // The wait also requires the positive button, so it ends only on a dialog that has one,
        // not on an earlier dialog still reported as the latest.
        AppTest.waitFor("confirm") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        // Confirming the logout must remove driver 1's entry from the backend's push ID map.
        AppTest.waitFor("unbound") { pushId() == null }
    }
}
