/*
 * Opens AuthenticationActivity for a logged-in driver and waits until the held identity fills the
 * name field. It then fills in the remaining fields, submits, and checks two outcomes: the check
 * page opens through an ACTION_VIEW intent, and Backend holds the submitted values. The second
 * test puts a UserInfo carrying a mobile into MMKV and expects that mobile to be saved as the
 * identity's verified mobile.
 */
package cn.selsalia.driverclient.mine.authentication

import android.content.Intent
import android.widget.Button
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.view.ItemInformationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    @Test
    fun submittedIdentityIsHeldAndTheCheckPageOpens() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val name = activity.findViewById<ItemInformationView>(R.id.item_driver_name)
        AppTest.waitFor("identity loaded") { name.content == "张伟" }
        // These values are set only after the identity has loaded, so the load cannot overwrite
        // them.
        activity.findViewById<ItemInformationView>(R.id.item_address).content = "北京市朝阳区"
        activity.findViewById<ItemInformationView>(R.id.item_mobile).content = "13800000000"
        activity.findViewById<ItemInformationView>(R.id.item_auth_way).content = "人脸识别"
        activity.findViewById<Button>(R.id.btn_certification).performClick()

        AppTest.waitFor("check page") { shadowOf(AppTest.app).peekNextStartedActivity() != null }
        val intent = shadowOf(AppTest.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the path of the opened address is compared.
        assertEquals("/h5/identity/verify", intent.data?.path)
        val held = Backend.read { state -> state.identities.single { it.driverId == 1L } }
        // Address, verified mobile and status are compared as strings; after submitting, the
        // status must be 2.
        assertEquals(listOf("北京市朝阳区", "13800000000", "2"), listOf(held.address, held.verifiedMobile, "${held.status}"))
    }

    @Test
    fun theShownMobileIsSentWhenTheHeldIdentityHasNone() {
        // The user info cached in MMKV provides the shown mobile that the identity should receive.
        AppTest.mmkv.encode("key_user_info", UserInfo(1, "13800000000"))
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        AppTest.waitFor("identity loaded") { activity.binding.itemDriverName.content == "张伟" }
        activity.binding.itemAuthWay.content = "人脸识别"
        activity.binding.btnCertification.performClick()
        AppTest.waitFor("check page") { shadowOf(AppTest.app).peekNextStartedActivity() != null }
        assertEquals("13800000000", Backend.read { state -> state.identities.single { it.driverId == 1L }.verifiedMobile })
    }
}
