/*
 * Starts SplashScreenActivity with Backend seeded and nobody logged in, and checks its agreement
 * dialog. Agreeing stores key_is_agreement and leads on to LoginActivity. Declining ends the
 * process without storing the flag or starting any activity. agreementDialog waits for the dialog
 * and checks its title text before returning it.
 */
package cn.selsalia.driverclient.login

import android.app.Dialog
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    @Before
    fun setUp() = AppTest.backend()

    private fun agreementDialog(): Dialog {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        AppTest.waitFor("agreement dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppTest.texts(dialog.window!!.decorView).contains("服务协议及隐私保护"))
        return dialog
    }

    @Test
    fun agreeingStoresItAndGoesOnToLogin() {
        val dialog = agreementDialog()
        dialog.findViewById<android.view.View>(R.id.tv_common_dialog_positive).performClick()
        assertTrue(AppTest.mmkv.decodeBool("key_is_agreement"))
        // the stand-in's version equals the app's, no token is stored and one-key login is not offered here
        AppTest.waitFor("login screen") { org.robolectric.Shadows.shadowOf(AppTest.app).peekNextStartedActivity() != null }
        AppTest.next<LoginActivity>()
    }

    /**
     * A private exception type lets the catch below match only the exit raised from checkExit.
     */
    private class Exit : SecurityException()

    @Test
    fun decliningClosesTheApp() {
        val dialog = agreementDialog()
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(status: Int) = throw Exit()
        })
        var exited = false
        try {
            dialog.findViewById<android.view.View>(R.id.tv_common_dialog_negative).performClick()
        } catch (e: Exit) {
            exited = true
        } finally {
            // Reset in finally, so later tests run without this manager even if the click throws
            // something else.
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
        }
        assertTrue(exited)
        assertFalse(AppTest.mmkv.decodeBool("key_is_agreement"))
        /**
         * Nothing may be started after declining.
         */
        assertEquals(null, org.robolectric.Shadows.shadowOf(AppTest.app).peekNextStartedActivity())
    }
}
