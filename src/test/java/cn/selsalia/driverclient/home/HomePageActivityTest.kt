/*
 * Starts HomePageActivity for a logged-in driver who has location permission and a simulated GPS
 * fix, then selects each of its four tabs in turn. On each tab the test waits for content loaded
 * from Backend. waitFor polls a condition, so every step allows for loading that happens
 * asynchronously. The page helper finds top-level fragments, while nested pages are reached
 * through each fragment's childFragmentManager.
 */
package cn.selsalia.driverclient.home

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.index.IndexFragment
import cn.selsalia.driverclient.mine.CenterFragment
import cn.selsalia.driverclient.order.GoodsSourceFragment
import cn.selsalia.driverclient.order.GoodsSourceListFragment
import cn.selsalia.driverclient.waybill.WaybillFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class HomePageActivityTest {
    @Before
    fun setUp() {
        // This runs before each test, so every activity starts from freshly seeded Backend state
        // with a driver already logged in.
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    /**
     * first() throws NoSuchElementException when no fragment of type T is attached, so call this
     * only after the page is known to exist.
     */
    private inline fun <reified T> HomePageActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()

    @Test
    fun fourTabsShowTheirContentFromTheStandIn() {
        // The permissions, the enabled GPS provider and the simulated fix at 39.1, 117.6 must all
        // be in place before the activity starts, because its start-up locating reads them.
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = AppTest.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.1; longitude = 117.6 })
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // The label order fixes the tab indices used below: 0 is the dashboard, 1 goods, 2
        // waybills and 3 the profile.
        assertEquals(listOf("首页", "货源", "运单", "我的"), AppTest.texts(tabs))

        AppTest.waitFor("banners and notices") {
            val index = home.page<IndexFragment>()
            index.binding.banner.realCount == 2 && AppTest.texts(index.binding.tvBanner).isNotEmpty()
        }
        assertEquals(listOf("平台春节期间运营安排"), AppTest.texts(home.page<IndexFragment>().binding.tvBanner).take(1))
        // the start-up locates the driver and reports the position
        AppTest.waitFor("position") { Backend.read { it.home.geos[1L] } == 39.1 to 117.6 }
        assertEquals(39.1, home.mapLocation?.latitude)

        // The goods list fragment lives inside GoodsSourceFragment's childFragmentManager. The
        // null-safe chain therefore yields null until both fragments and the adapter data exist.
        tabs.getTabAt(1)!!.select()
        AppTest.waitFor("goods rows") {
            home.supportFragmentManager.fragments.filterIsInstance<GoodsSourceFragment>().firstOrNull()?.childFragmentManager
                ?.fragments?.filterIsInstance<GoodsSourceListFragment>()?.firstOrNull()?.mAdapter?.data?.size == 2
        }

        tabs.getTabAt(2)!!.select()
        AppTest.waitFor("waybill rows") {
            // childCount counts the row views actually attached to the list in the page tagged f0,
            // so 0 means the rows are not laid out yet.
            val waybills = home.supportFragmentManager.fragments.filterIsInstance<WaybillFragment>().firstOrNull()
            (waybills?.childFragmentManager?.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.rv_waybill_list)?.childCount ?: 0) > 0
        }

        tabs.getTabAt(3)!!.select()
        AppTest.waitFor("profile") {
            // Comparing with == true turns a null chain (fragment or binding not ready) into
            // false, so waitFor keeps polling.
            home.supportFragmentManager.fragments.filterIsInstance<CenterFragment>().firstOrNull()
                ?.binding?.let { it.tvCenterPhone.text.toString() == "13800000000" && it.tvCenterUsername.text.isNotEmpty() } == true
        }
        assertEquals("张伟", home.page<CenterFragment>().binding.tvCenterUsername.text.toString())
    }
}
