package cn.selsalia.driverclient.service

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class DriverGeoTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
        AppTest.mmkv.encode("key_already_show_password", true)
    }

    @Test
    fun theHomeScreenLocatesTheDriverAndUpdatesThePlatform() {
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = AppTest.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.1; longitude = 117.6 })
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        AppTest.waitFor("position sent") { Backend.read { s -> s.service.driverGeo[1L] } != null }
        assertEquals(39.1 to 117.6, Backend.read { s -> s.service.driverGeo[1L] })
        assertEquals(39.1, home.mapLocation!!.latitude, 0.0)
    }
}
