/*
 * Checks that a logged-in driver's screen coming to the foreground starts MyTaskService. It also
 * checks that a reminder the service fetches from the stubbed backend appears as an alert dialog
 * on the resumed screen. setUp prepares the backend and the login before each test. The test then
 * takes the recorded start intent from the shadow application and runs that service itself.
 */
package cn.selsalia.driverclient.service

import android.content.Intent
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.base.BaseApplication
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class MyTaskServiceTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    @Test
    fun remindersPolledInTheForegroundShowOnTheResumedScreen() {
        // one process, one application: the started-screens count is static, left over from earlier tests here
        (BaseApplication::class.java.getDeclaredField("activeCounter").apply { isAccessible = true }.get(null) as AtomicInteger).set(0)
        Robolectric.buildActivity(CommonWebViewActivity::class.java, Intent(AppTest.app, CommonWebViewActivity::class.java)).setup()
        // coming to the foreground with a token starts the polling service
        val started = shadowOf(AppTest.app).nextStartedService
        assertEquals(MyTaskService::class.java.name, started.component?.className)
        // Robolectric only records startService, so the recorded intent is used to build, create
        // and start the service by hand, with flags 0 and start id 1.
        Robolectric.buildService(MyTaskService::class.java, started).create().startCommand(0, 1)
        // Moves the main looper's clock ten seconds ahead, so that anything the service posted
        // within that time runs.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        // The reminder comes from a backend request, so the test waits for a dialog instead of
        // checking at once.
        AppTest.waitFor("reminder dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The whole message is compared. The text the service builds from the reminder must
        // therefore match exactly.
        assertEquals("运单 YD0001 偏离路线 时间：2026-12-17 08:00:00", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
