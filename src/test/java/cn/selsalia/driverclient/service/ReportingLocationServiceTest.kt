/*
 * Tests how the home screen, bound to ReportingLocationService, decides whether to begin location
 * reporting. setUp logs in, installs a WorkManager whose executor runs work at once, grants
 * foreground location, enables GPS and simulates a fix. With background location also granted, the
 * home screen starts reporting on the waybill in transport and enqueues unique work named
 * "report_location". The test drives one run of that work and then sees it cancelled by logging
 * out. Without background location, or with GPS off, the screen asks for what is missing and
 * enqueues nothing.
 */
package cn.selsalia.driverclient.service

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.mine.home.OpenLocationSwitchDialog
import cn.selsalia.driverclient.mine.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ReportingLocationServiceTest {
    private val manager get() = AppTest.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
        AppTest.mmkv.encode("key_already_show_password", true)
        // The test WorkManager must exist before any screen calls WorkManager.getInstance.
        // SynchronousExecutor runs enqueued work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(AppTest.app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.1; longitude = 117.6 })
    }

    /** The home screen, bound to the reporting service (Robolectric hands the binder to bindService). */
    private fun home(): HomePageActivity {
        val service = Robolectric.buildService(ReportingLocationService::class.java).create().get()
        // Robolectric's bindService hands back whatever binder is registered for the component.
        // The service is therefore created first, and its onBind result is registered before the
        // activity is built and binds.
        shadowOf(AppTest.app).setComponentNameAndServiceForBindService(
            ComponentName(AppTest.app, ReportingLocationService::class.java), service.onBind(Intent())
        )
        return Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
    }

    /**
     * Lists every work entry under the unique name; get() waits on the returned future.
     */
    private fun work() = WorkManager.getInstance(AppTest.app).getWorkInfosForUniqueWork("report_location").get()

    @Test
    fun theHomeScreenStartsReportingAndThePeriodicWorkerForTheWaybillInTransportUntilLogout() {
        // Granted only in this test. whatIsMissingIsAskedFor leaves it out so that it reaches the
        // permission request.
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        home()
        AppTest.waitFor("reporting started") { Backend.read { s -> s.waybills.first { it.id == 1002 }.trackReportStatus } == 1 }
        // single() fails if no entry, or more than one, was enqueued under the name.
        val worker = work().single()
        assertEquals(WorkInfo.State.ENQUEUED, worker.state)

        // the worker's run reports the truck's position on the waybill in transport
        WorkManagerTestInitHelper.getTestDriver(AppTest.app)!!.run { setAllConstraintsMet(worker.id); setPeriodDelayMet(worker.id) }
        AppTest.waitFor("position reported") { Backend.read { s -> s.waybills.first { it.id == 1002 }.track.isNotEmpty() } }

        // logging out in the settings cancels it
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        AppTest.waitFor("settings") { settings.findViewById<View>(R.id.btn_exit) != null }
        settings.findViewById<View>(R.id.btn_exit).performClick()
        AppTest.waitFor("confirm") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Confirms the logout in the common confirm dialog. The cancellation is then read from the
        // same unique work.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        AppTest.waitFor("cancelled") { work().single().state == WorkInfo.State.CANCELLED }
    }

    @Test
    fun whatIsMissingIsAskedFor() {
        // background location missing: asked for
        val home = home()
        AppTest.waitFor("background location asked") {
            shadowOf(home).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == true
        }
        assertTrue(work().isEmpty())

        // GPS off: the switch prompt
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // With background location granted and GPS switched off, the second home screen gets past
        // the permission check and stops at the GPS switch prompt.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val again = home()
        // The prompt is a dialog fragment, so it is looked for among the activity's fragments
        // rather than as a platform dialog.
        AppTest.waitFor("GPS prompt") { again.supportFragmentManager.fragments.any { it is OpenLocationSwitchDialog } }
        assertTrue(work().isEmpty())
    }
}
