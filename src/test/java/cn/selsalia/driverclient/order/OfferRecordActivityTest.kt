/*
 * Seeds one quote directly into the stub backend, opens the quote record page and checks that its
 * single row shows the price with two decimals. Backend.read is used here to change the state as
 * well as to read it.
 */
package cn.selsalia.driverclient.order

import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.DriverOffer

@RunWith(RobolectricTestRunner::class)
class OfferRecordActivityTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    @Test
    fun quoteHistoryListsTheDriversQuotes() {
        // The offer is added before the activity is built, so the page's first load already sees
        // it.
        Backend.read { s -> s.driverOffers += DriverOffer("LT1", 1, 85.0, "300", "13800000000", "") }
        val page = Robolectric.buildActivity(OfferRecordActivity::class.java).setup().get()
        val rv: RecyclerView = page.findViewById(R.id.rv_record)
        AppTest.waitFor("quote row") { rv.adapter!!.itemCount == 1 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // The stored price 85.0 must appear as 85.00, so the row formats the price with two
        // decimals.
        assertTrue(AppTest.texts(rv).toString(), AppTest.texts(rv).contains("我的报价：85.00元/方"))
    }
}
