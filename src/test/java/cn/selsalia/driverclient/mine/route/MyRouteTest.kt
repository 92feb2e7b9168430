/*
 * Tests the regular-route screens. MyRouteActivity lists the driver's route, and AddRouteActivity
 * builds one from two area dialogs. The dialogs take their areas from an area tree kept in Room,
 * so the test loads it through CommonViewModel and waits until provinces are stored before opening
 * any picker. Results are checked both on screen and in Backend's mine.routes, and a second route
 * is refused by the list and by Backend.
 */
package cn.selsalia.driverclient.mine.route

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.DriverRoute

@RunWith(RobolectricTestRunner::class)
class MyRouteTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    private fun open(): MyRouteActivity =
        Robolectric.buildActivity(MyRouteActivity::class.java, Intent(AppTest.app, MyRouteActivity::class.java)).setup().get()

    private fun FragmentActivity.dialog(): DialogFragment {
        // A dialog fragment is attached after the click is processed, so this waits first and then
        // takes the most recently added one.
        AppTest.waitFor("dialog") { supportFragmentManager.fragments.any { it is DialogFragment } }
        return supportFragmentManager.fragments.last { it is DialogFragment } as DialogFragment
    }

    /** Picks the first province, city and district of the area dialog the [field] opens. */
    private fun AddRouteActivity.pick(field: Int) {
        findViewById<View>(field).performClick()
        val dialog = dialog()
        val region = dialog.requireView().findViewById<ViewGroup>(R.id.regionPopupWindow)
        // The three ListViews are clicked left to right at position 0: first province, then city,
        // then district.
        for (column in 0..2) (region.getChildAt(column) as ListView).performItemClick(null, 0, 0)
        dialog.requireView().findViewById<View>(R.id.btn_selectarea_ok).performClick()
        // Waiting for the dialog to go keeps the next pick's dialog() from returning this one.
        AppTest.waitFor("dialog closed") { supportFragmentManager.fragments.none { it is DialogFragment } }
    }

    @Test
    fun aRouteIsAddedWithTwoAreaPickersAndDeleted() {
        val routes = open()
        AppTest.waitFor("empty") { routes.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        routes.findViewById<View>(R.id.btn_add_now).performClick()
        // The intent the list started is taken from the shadow application and built by hand,
        // because Robolectric does not launch it.
        val add = Robolectric.buildActivity(AddRouteActivity::class.java, shadowOf(AppTest.app).nextStartedActivity).setup().get()
        // the area tree the home screen keeps in Room
        ViewModelProvider(add)[CommonViewModel::class.java].getAreaInfoTree()
        // Room refuses queries on the main thread by default, so the check runs on Dispatchers.IO
        // and blocks until it returns.
        AppTest.waitFor("area tree") { runBlocking(Dispatchers.IO) { AppDatabase.getInstance(AppTest.app).addressDao().getProvinceData().isNotEmpty() } }

        add.pick(R.id.et_start_address)
        add.pick(R.id.et_end_address)
        add.findViewById<View>(R.id.btn_ok).performClick()
        AppTest.waitFor("saved") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val saved = Backend.read { s -> s.mine.routes.single() }
        // The first province, city and district give the same address at both ends, with area code
        // 120116.
        assertEquals(listOf("天津市天津市滨海新区", "天津市天津市滨海新区"), listOf(saved.startAddress, saved.endAddress))
        assertEquals(120116, saved.startAreaCode)

        // back on the list (as the result reloads it), the route shows and is deleted
        val list = open()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        AppTest.waitFor("route") { rv.childCount == 1 }
        rv.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        // The delete icon asks for confirmation in a dialog fragment.
        list.dialog().requireView().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        AppTest.waitFor("deleted") { list.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        assertTrue(Backend.read { s -> s.mine.routes.isEmpty() })
    }

    @Test
    fun aSecondRouteIsRefusedOnTheListAndByThePlatform() {
        // Seeds one route for driver 1, which puts the list at its limit of one.
        Backend.read { s -> s.mine.routes += DriverRoute(7, 1, "北京市", 110000, endAddress = "天津市", endAreaCode = 120000) }
        val list = open()
        AppTest.waitFor("route") { list.findViewById<RecyclerView>(R.id.rv_list).childCount == 1 }
        list.findViewById<View>(R.id.btn_add).performClick()
        assertTrue(AppTest.toasts().contains("常跑路线最多添加一条，您已达到限制，请删除后添加新的常跑路线"))
        // The refusal comes before any add screen is started.
        assertEquals(null, shadowOf(AppTest.app).nextStartedActivity)

        // an add screen opened before the first was saved: the platform refuses the second
        val add = Robolectric.buildActivity(AddRouteActivity::class.java).setup().get()
        // Fills the route fields directly and skips the area dialogs, so the save reaches Backend
        // and Backend refuses it.
        add.mRouteInfo.apply { startAddress = "河北省"; startAreaCode = 130000; endAddress = "天津市"; endAreaCode = 120000 }
        add.findViewById<View>(R.id.btn_ok).performClick()
        AppTest.waitFor("refused") { AppTest.toasts().contains("常跑路线最多添加1条") }
        // Backend still holds only the seeded route.
        assertEquals(1, Backend.read { s -> s.mine.routes.size })
    }
}
