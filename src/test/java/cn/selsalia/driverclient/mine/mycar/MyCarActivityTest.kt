package cn.selsalia.driverclient.mine.mycar

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class MyCarActivityTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    private fun open(): MyCarActivity {
        val intent = Intent(AppTest.app, MyCarActivity::class.java)
            .putExtra("key_personal_identity_info", PersonalIdentityBean(authStatus = 1, driverStatus = 2))
        return Robolectric.buildActivity(MyCarActivity::class.java, intent).setup().get()
    }

    private fun rows(activity: MyCarActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rv_myCar)
        AppTest.waitFor("vehicle rows") { list.adapter!!.itemCount == 3 }
        // the test's small screen lays out one row; a tall list shows all three
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    private fun row(list: RecyclerView, plate: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppTest.texts(it).any { t -> t.startsWith(plate) } }

    private fun confirm() {
        AppTest.waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
    }

    @Test
    fun listsMyVehiclesAndDeletesAnUncompletedOne() {
        val activity = open()
        val list = rows(activity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_myCar_add).visibility)
        assertTrue(AppTest.texts(row(list, "京B67890")).containsAll(listOf("京B67890（关联）", "取消关联")))
        row(list, "京C11111").findViewById<View>(R.id.btn_item_my_car_delete).performClick()
        confirm()
        AppTest.waitFor("row gone") { list.adapter!!.itemCount == 2 }
        assertFalse(Backend.read { state -> state.trunks.any { it.id == 3 } })
    }

    @Test
    fun unlinkingLeavesTheVehicleToItsOwner() {
        val list = rows(open())
        row(list, "京B67890").findViewById<View>(R.id.btn_item_my_car_delete).performClick()
        confirm()
        AppTest.waitFor("row gone") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf(2L), Backend.read { state -> state.trunks.first { it.id == 2 }.driverIds.toList() })
    }
}
