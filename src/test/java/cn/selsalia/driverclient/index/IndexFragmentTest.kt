/*
 * Opens the home screen for a logged-in driver and checks its dashboard tab. It covers popup
 * messages that are removed once read, banners, notices and tiles that switch the pager, a
 * password prompt shown only once, and dictionaries and areas cached in Room once a day. Dialogs
 * are found through ShadowDialog's list of shown dialogs. Before reopening the home screen, a test
 * counts the dialogs shown so far and later drops that many, so earlier dialogs cannot satisfy a
 * check. Whether a start fetches again is decided by the key_last_time timestamp in MMKV.
 */
package cn.selsalia.driverclient.index

import android.view.View
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.database.AppDatabase
import cn.selsalia.driverclient.mine.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import java.util.concurrent.Executors

// The home screen as the app opens it after log-in, and its dashboard tab (shared with AppUpdateTest).
internal fun openHome(): HomePageActivity = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()

/**
 * first() throws if the dashboard fragment is not attached yet.
 */
internal fun HomePageActivity.index() = supportFragmentManager.fragments.filterIsInstance<IndexFragment>().first()

@RunWith(RobolectricTestRunner::class)
class IndexFragmentTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    // Returns the texts of the latest dialog only while it is showing. A missing or dismissed
    // dialog gives an empty list, so a waitFor on it simply retries.
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { AppTest.texts(it.window!!.decorView) }.orEmpty()

    /** Waits for the popup messages in a dialog shown after the first [after] ones. */
    private fun waitForPopup(after: Int = 0) = AppTest.waitFor("popup messages") {
        // drop(after) skips the dialogs shown before, so a popup left over from an earlier start
        // cannot end the wait.
        ShadowDialog.getShownDialogs().drop(after).any { it.isShowing && "继续查阅（1）" in AppTest.texts(it.window!!.decorView) }
    }

    // Room refuses queries on the main thread, which the test runs on.
    private fun <T> query(block: (AppDatabase) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { block(AppDatabase.getInstance(AppTest.app)) }.get()

    // Returns the trunk_model dictionary's labels in stored order; an empty table gives an empty
    // list.
    private fun trunkModels() = query { db -> db.dictDao().getDictInfoByName("trunk_model").map { it.label } }

    @Test
    fun dashboardShowsBannersNoticesTilesAndPopupsReadOnClose() {
        val home = openHome()
        waitForPopup()
        // a loading dialog may come up after it
        val popup = ShadowDialog.getShownDialogs().last { it.isShowing && "继续查阅（1）" in AppTest.texts(it.window!!.decorView) }
        assertTrue(AppTest.texts(popup.window!!.decorView).contains("12月20日凌晨平台维护\n期间暂停接单\n"))
        // tv_view moves the popup to its next message, whose text the following assertion expects.
        popup.findViewById<View>(R.id.tv_view).performClick()
        assertTrue(AppTest.texts(popup.window!!.decorView).containsAll(listOf("新版运单签收流程已上线\n", "继续查阅")))
        popup.findViewById<View>(R.id.tv_ok).performClick()
        // Waits until Backend holds no popup for driver 1. Afterwards only the entry with id p3
        // must remain, which shows that closing removed exactly driver 1's entries.
        AppTest.waitFor("read") { Backend.read { s -> s.home.popupMessages.none { it.driverId == 1L } } }
        assertEquals(listOf("p3"), Backend.read { s -> s.home.popupMessages.map { it.id } })

        val index = home.index()
        assertEquals(2, index.binding.banner.realCount) // not the hidden one, nor the other app's
        assertEquals("平台春节期间运营安排", AppTest.texts(index.binding.tvBanner).first())
        val tiles = index.binding.rvIndex
        // An explicit measure and a 1080 by 3000 layout make the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition can return them.
        tiles.measure(0, 0)
        tiles.layout(0, 0, 1080, 3000)
        assertTrue(AppTest.texts(tiles).containsAll(listOf("货源大厅", "我的运单", "扫码接单")))
        // Tile 0 must switch the pager to item 1 and tile 1 to item 2.
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(1, home.binding.viewpager.currentItem)
        tiles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2, home.binding.viewpager.currentItem)
    }

    @Test
    fun withoutPasswordTheDashboardAsksOnceToSetOne() {
        // Driver 1's record is replaced by a copy whose password is cleared, which should make the
        // dashboard prompt for one.
        Backend.read { s -> s.drivers.replaceAll { if (it.id == 1L) it.copy(password = "") else it } }
        openHome()
        AppTest.waitFor("prompt") { "请设置您的登录密码" in dialogTexts() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        // location is asked for at once too
        val started = generateSequence { shadowOf(AppTest.app).nextStartedActivity }.toList()
        val settings = started.single { it.component?.className == SettingsActivity::class.java.name }
        assertTrue(settings.getBooleanExtra("key_is_navi_password_page", false))

        // asked once: the next start goes straight on to the popup messages
        val shown = ShadowDialog.getShownDialogs().size
        openHome()
        waitForPopup(shown)
        assertTrue(ShadowDialog.getShownDialogs().drop(shown).none { "请设置您的登录密码" in AppTest.texts(it.window!!.decorView) })
    }

    @Test
    fun dictionariesAndAreasAreFetchedIntoRoomOnceADay() {
        query { db -> db.clearAllTables() } // the database outlives earlier tests, with what they fetched
        openHome()
        AppTest.waitFor("dictionaries stored") { trunkModels() == listOf("高栏车", "厢式车", "平板车") }
        AppTest.waitFor("areas stored") {
            // Maps each province to the names of all areas in all its cities, flattened into one
            // list, and compares the result with the expected pairs in order.
            query { db -> db.addressDao().getProvinceData() }.map { p -> p.regionBean.name to p.cityList.flatMap { c -> c.areaList.map { it.name } } } ==
                listOf("天津市" to listOf("滨海新区"), "河北省" to listOf("路北区"))
        }
        // This is the time of the fetch above; the next two starts are judged against it.
        val fetched = AppTest.mmkv.decodeLong("key_last_time")

        // Changes the label of dictionary entry 1 in Backend. A refetch would put the new label
        // first, while a kept cache still shows the old one.
        Backend.read { s -> s.home.dicts.replaceAll { if (it.id == 1) it.copy(label = "冷藏车") else it } }
        val shown = ShadowDialog.getShownDialogs().size
        openHome() // the same day: kept
        waitForPopup(shown)
        // An unchanged timestamp together with the old first label shows that the same-day start
        // did not fetch.
        assertEquals(fetched, AppTest.mmkv.decodeLong("key_last_time"))
        assertEquals("高栏车", trunkModels().first())

        // Moves the stored time back by 24 * 3600 * 1000 = 86,400,000 ms, one day, so the next
        // start treats the cache as stale.
        AppTest.mmkv.encode("key_last_time", fetched - 24 * 3600 * 1000)
        openHome() // the next day: fetched again
        AppTest.waitFor("dictionaries refreshed") { trunkModels().firstOrNull() == "冷藏车" }
    }
}
