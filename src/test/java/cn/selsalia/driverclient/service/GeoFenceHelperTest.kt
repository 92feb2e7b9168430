/*
 * Checks that GeoFenceHelper passes fence broadcasts to the callback given to its constructor,
 * once the helper is bound to an activity and a fence is added. The test sends four broadcasts on
 * the action the helper listens for, runs the main looper so they are delivered, and compares the
 * booleans it recorded.
 */
package cn.selsalia.driverclient.service

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.utils.GeoFenceHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeoFenceHelperTest {
    @Test
    fun theFenceEventsReachTheScreenOnAndroid14AndLater() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = mutableListOf<Boolean>()
        // as the waybill screen sets up the fence around its load or unload point
        val helper = GeoFenceHelper { events += it }
        helper.initGeoFenceClient(screen)
        helper.addGeoFence(39.63, 118.2, 500f)
        for (event in listOf(1, 2, 3, 4)) {
            // The intent is limited to the app's own package with setPackage. Its "event" extra
            // carries the raw number that the helper turns into a boolean.
            screen.sendBroadcast(Intent("com.location.apis.geofencedemo.broadcast").setPackage(screen.packageName).putExtra("event", event))
        }
        // Broadcasts are queued on the main looper. Until it is idled, the receiver has not run
        // and the list stays empty.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Events 1 and 3 must arrive as true and events 2 and 4 as false, in the order they were
        // sent.
        assertEquals(listOf(true, false, true, false), events)
    }
}
