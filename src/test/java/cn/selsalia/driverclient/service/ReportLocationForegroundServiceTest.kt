/*
 * Runs ReportLocationForegroundService against the stubbed backend, with location permissions
 * granted and a simulated GPS fix. The service is started the way the waybill screens start it.
 * The tests then watch the track points and the report status that it leaves on each stubbed
 * waybill. One test follows reporting until the transported waybill's status changes and the
 * service stops itself. The other removes the waybill being reported, expects the service to stop,
 * and expects a fresh start with nothing to report to stop too. The controller field holds the
 * last started service so that tearDown can destroy it.
 */
package cn.selsalia.driverclient.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import cn.selsalia.driverclient.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReportLocationForegroundServiceTest {
    private var controller: ServiceController<ReportLocationForegroundService>? = null

    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = AppTest.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A fix on the GPS provider gives the service a position to put into each report.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.1; longitude = 117.6 })
    }

    @After
    fun tearDown() {
        controller?.destroy()
    }

    /** Started as the waybill screens start it after signing or loading. */
    private fun start(): ReportLocationForegroundService {
        val intent = Intent(AppTest.app, ReportLocationForegroundService::class.java)
        // Each call replaces the kept controller. Only the latest service is therefore destroyed
        // in tearDown.
        return Robolectric.buildService(ReportLocationForegroundService::class.java, intent).also { controller = it }
            .create().startCommand(0, 1).get()
    }

    /**
     * Both helpers use first, which throws if no stub waybill has that id. They are only asked
     * about ids the stub still holds.
     */
    private fun track(id: Int) = Backend.read { s -> s.waybills.first { it.id == id }.track.size }
    private fun reportState(id: Int) = Backend.read { s -> s.waybills.first { it.id == id }.trackReportStatus }

    @Test
    fun theWaybillsAreReportedUntilTheOneInTransportArrives() {
        val service = start()
        // Waits until both waybills have at least one track point and waybill 1002's report status
        // has become 1.
        AppTest.waitFor("reports") { track(1001) > 0 && track(1002) > 0 && reportState(1002) == 1 }
        assertTrue(ReportLocationForegroundService.isRunning.get())
        assertEquals(3, Backend.read { s -> s.waybills.first { it.id == 1002 }.track.last().type })

        Backend.read { s -> s.waybills.first { it.id == 1002 }.status = 130 } // arrived
        // Advances the main looper a minute, so that the next reporting round runs and sees the
        // changed status.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        // the platforms are stopped, the stop reported, the service ended
        AppTest.waitFor("stopped") { shadowOf(service).isStoppedBySelf && reportState(1002) == 3 }
    }

    @Test
    fun reportingStopsWhenThePlatformNoLongerKnowsTheWaybillOrThereIsNone() {
        Backend.read { s -> s.waybills.first { it.id == 1002 }.status = 500 } // only 1001, received
        val service = start()
        AppTest.waitFor("report") { track(1001) > 0 }
        Backend.read { s -> s.waybills.removeIf { it.id == 1001 } } // answered with 1002020019
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        AppTest.waitFor("stopped") { shadowOf(service).isStoppedBySelf }

        // The first service is destroyed by hand before the second start. start() then overwrites
        // controller, so tearDown ends the second one.
        controller!!.destroy()
        assertTrue(shadowOf(start()).let { s -> AppTest.waitFor("nothing to report") { s.isStoppedBySelf }; true })
        // Waybill 1002's report status stays 0, so neither service started reporting on it.
        assertEquals(0, reportState(1002))
    }
}
