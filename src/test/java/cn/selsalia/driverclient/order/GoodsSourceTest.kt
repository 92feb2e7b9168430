/*
 * Checks that the home screen's goods tab lists hall orders from the stub backend. The test
 * selects tab index 1 and polls the fragment tree until the nested list fragment has a view. It
 * then waits for the adapter to hold two rows, lays the RecyclerView out by hand so those rows
 * exist as views, and asserts on their texts.
 */
package cn.selsalia.driverclient.order

import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoodsSourceTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    @Test
    fun goodsTabListsTheHallsOrders() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        var list: GoodsSourceListFragment? = null
        AppTest.waitFor("goods list") {
            // The list fragment lives in GoodsSourceFragment's child fragment manager, so the
            // whole chain is searched again on each poll until both fragments are attached.
            list = home.supportFragmentManager.fragments.filterIsInstance<GoodsSourceFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<GoodsSourceListFragment>()?.firstOrNull()
            list?.view != null
        }
        AppTest.waitFor("goods rows") { list!!.mAdapter.data.size == 2 }
        val rv: RecyclerView = list!!.requireView().findViewById(R.id.rv_waybill_list)
        // Measuring and laying out a fixed 1080 by 4000 area gives the RecyclerView room to create
        // child rows for both items, so AppTest.texts has views to read.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        val texts = AppTest.texts(rv)
        assertTrue(texts.toString(), texts.containsAll(listOf("订单号DD20261201001", "唐山市路北区", "钢材", "接单", "抢单")))
    }
}
