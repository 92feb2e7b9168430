/*
 * Follows a driver quoting on a long-term goods row, from the home screen through to the stub
 * backend. Setup stores an identity with authStatus 1 and driverStatus 2 in MMKV before any
 * activity is built, so the page starts with it. The test finds the nested OfferListFragment and
 * selects its parent's second tab so the list loads. It then taps the offer button on the single
 * row and fills and confirms the PriceDialog. The outcome is read back from the backend's
 * driverOffers list, not from the screen.
 */
package cn.selsalia.driverclient.order

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class OfferListFragmentTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
        // Written before HomePageActivity is built, so the page reads this identity from its first
        // load.
        AppTest.mmkv.encode("key_personal_identity_info", PersonalIdentityBean(authStatus = 1, driverStatus = 2))
    }

    @Test
    fun anAuthenticatedDriverQuotesOnLongTermGoods() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        var offers: OfferListFragment? = null
        AppTest.waitFor("long-term goods") {
            offers = home.supportFragmentManager.fragments.filterIsInstance<GoodsSourceFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<OfferListFragment>()?.firstOrNull()
            offers?.view != null
        }
        // the long-term tab is resumed, and loads, once the driver picks it
        offers!!.requireParentFragment().requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val rv: RecyclerView = offers!!.requireView().findViewById(R.id.rv_waybill_list)
        // The wait is on the adapter count because the row only exists after the asynchronous load
        // answers.
        AppTest.waitFor("offer row") { rv.adapter!!.itemCount == 1 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        rv.getChildAt(0).findViewById<View>(R.id.btn_offer).performClick()
        // PriceDialog is added to the fragment's child fragment manager, so it is looked up there
        // and not in the activity's.
        AppTest.waitFor("price dialog") { offers!!.childFragmentManager.fragments.any { it is PriceDialog } }
        val dialog = offers!!.childFragmentManager.fragments.first { it is PriceDialog }.requireView()
        dialog.findViewById<EditText>(R.id.edit_price).setText("85")
        dialog.findViewById<EditText>(R.id.edit_transport_capacity).setText("300")
        dialog.findViewById<EditText>(R.id.edit_phone).setText("13800000000")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        // The dialog leaving the child fragment manager is the test's sign that the quote request
        // came back accepted.
        AppTest.waitFor("quote answered, dialog closed") { offers!!.childFragmentManager.fragments.none { it is PriceDialog } }
        // Exactly one offer must be stored: offer LT1 with the typed text "85" parsed to 85.0.
        assertEquals(listOf("LT1" to 85.0), Backend.read { s -> s.driverOffers.map { it.offerId to it.price } })
    }
}
