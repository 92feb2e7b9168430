package cn.selsalia.driverclient.mine.settings

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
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

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    private fun open(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun SettingsActivity.current(): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** utilcode's ToastUtils shows its text in a custom view. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { AppTest.texts(it).firstOrNull() }

    @Test
    fun labelsFollowThePasswordsAndTheLoginPasswordIsChangedByCode() {
        val activity = open()
        AppTest.waitFor("labels") { AppTest.texts(activity.window.decorView).containsAll(listOf("修改登录密码", "修改支付密码")) }

        activity.findViewById<View>(R.id.item_settings_password).performClick()
        AppTest.waitFor("password page") { activity.current() is SetPasswordFragment }
        val page = activity.current().requireView()
        AppTest.waitFor("check") { AppTest.texts(page).contains("修改登录密码") }
        Backend.read { it.home.smsCodes["13800000000:3"] = "654321" }
        page.findViewById<EditText>(R.id.et_sms_code).setText("654321")
        page.findViewById<EditText>(R.id.et_new_password).setText("Abc12345")
        page.findViewById<EditText>(R.id.et_confirm_password).setText("Abc12345")
        page.findViewById<View>(R.id.btn_confirm).performClick()
        AppTest.waitFor("changed") { toast() == "密码修改成功" }
        assertTrue(activity.current() is SettingsFragment)
        assertEquals("Abc12345", Backend.read { it.driverByPhone("13800000000")!!.password })
    }
}
