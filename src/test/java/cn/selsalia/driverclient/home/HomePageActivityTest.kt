package cn.selsalia.driverclient.home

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

@RunWith(RobolectricTestRunner::class)
class HomePageActivityTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    private inline fun <reified T> HomePageActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()

    @Test
    fun fourTabsShowTheirContentFromTheStandIn() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("首页", "货源", "运单", "我的"), AppTest.texts(tabs))

        AppTest.waitFor("banners and notices") {
            val index = home.page<IndexFragment>()
            index.binding.banner.realCount == 2 && AppTest.texts(index.binding.tvBanner).isNotEmpty()
        }
        assertEquals(listOf("平台春节期间运营安排"), AppTest.texts(home.page<IndexFragment>().binding.tvBanner).take(1))

        tabs.getTabAt(1)!!.select()
        AppTest.waitFor("goods rows") {
            home.supportFragmentManager.fragments.filterIsInstance<GoodsSourceFragment>().firstOrNull()?.childFragmentManager
                ?.fragments?.filterIsInstance<GoodsSourceListFragment>()?.firstOrNull()?.mAdapter?.data?.size == 2
        }

        tabs.getTabAt(2)!!.select()
        AppTest.waitFor("waybill rows") {
            val waybills = home.supportFragmentManager.fragments.filterIsInstance<WaybillFragment>().firstOrNull()
            (waybills?.childFragmentManager?.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.rv_waybill_list)?.childCount ?: 0) > 0
        }

        tabs.getTabAt(3)!!.select()
        AppTest.waitFor("profile") {
            home.supportFragmentManager.fragments.filterIsInstance<CenterFragment>().firstOrNull()
                ?.binding?.tvCenterPhone?.text?.toString() == "13800000000"
        }
        assertEquals("张伟", home.page<CenterFragment>().binding.tvCenterUsername.text.toString())
    }
}
