/*
 * Tests MyCarActivity, whose pages are fragments in a navigation host: the vehicle list, the truck
 * and trailer detail pages filled from licence pictures, and their confirm forms. Each test opens
 * the activity with an identity extra and reaches a page through page<T>. It then drives that
 * page's views and checks the trunks and trailers held by Backend. Values read from pictures land
 * on activity.trunkDetailInfo and activity.trailerDetailInfo, which the waits poll before the next
 * step. A tractor's flow goes on to a trailer page; a plain truck's flow ends at its confirm form.
 */
package cn.selsalia.driverclient.mine.mycar

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.mine.authentication.Pictures
import androidx.fragment.app.Fragment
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
import java.time.Duration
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
        // Backend starts with three vehicles for this driver. Waiting on the adapter makes sure
        // the data is loaded before the list is measured.
        AppTest.waitFor("vehicle rows") { list.adapter!!.itemCount == 3 }
        // the test's small screen lays out one row; a tall list shows all three
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    private fun row(list: RecyclerView, plate: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppTest.texts(it).any { t -> t.startsWith(plate) } }


    @Test
    fun listsMyVehiclesAndDeletesAnUncompletedOne() {
        val activity = open()
        val list = rows(activity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_myCar_add).visibility)
        // A linked vehicle is labelled （关联） and offers 取消关联 instead of deletion.
        assertTrue(AppTest.texts(row(list, "京B67890")).containsAll(listOf("京B67890（关联）", "取消关联")))
        row(list, "京C11111").findViewById<View>(R.id.btn_item_my_car_delete).performClick()
        Pictures.confirm()
        AppTest.waitFor("row gone") { list.adapter!!.itemCount == 2 }
        // Deleting an uncompleted vehicle removes trunk 3 from Backend entirely.
        assertFalse(Backend.read { state -> state.trunks.any { it.id == 3 } })
    }

    @Test
    fun unlinkingLeavesTheVehicleToItsOwner() {
        val list = rows(open())
        row(list, "京B67890").findViewById<View>(R.id.btn_item_my_car_delete).performClick()
        Pictures.confirm()
        AppTest.waitFor("row gone") { list.adapter!!.itemCount == 2 }
        // Unlinking only drops driver 1 from trunk 2; driver 2 keeps it.
        assertEquals(listOf(2L), Backend.read { state -> state.trunks.first { it.id == 2 }.driverIds.toList() })
    }

    private inline fun <reified T : Fragment> page(activity: MyCarActivity): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_myCar)!!
        // Navigation changes the primary fragment after the click. Polling for type T keeps the
        // cast below from hitting the previous page.
        AppTest.waitFor(T::class.java.simpleName) { host.childFragmentManager.primaryNavigationFragment is T }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    @Test
    fun addsATractorWithItsTrailerFromLicencePictures() {
        Pictures.dictionaries()
        val activity = open()
        activity.findViewById<View>(R.id.btn_myCar_add).performClick()
        val detail = page<CarDetailFragment>(activity)
        Pictures.pick(activity, detail.binding.cpvDrivingLicenseFirst, "tractor-front.jpg")
        // Each pick is followed by a wait on a field that picture fills, so the picks run one
        // after another.
        AppTest.waitFor("front read") { activity.trunkDetailInfo.number == "京D20001" }
        Pictures.pick(activity, detail.binding.cpvDrivingLicenseSecond, "tractor-back.jpg")
        AppTest.waitFor("back read") { activity.trunkDetailInfo.grosssMass == 25000 }
        Pictures.pick(activity, detail.binding.cpvRoadTransportLicense, "transport.jpg")
        AppTest.waitFor("transport licence read") { activity.trunkDetailInfo.transLicenseNumber == "110101000001" }
        detail.binding.btnCarDetailNext.performClick()

        val confirm = page<ConfirmInfoFragment>(activity)
        // For a tractor the submit button reads 下一步, because a trailer page follows. For a plain
        // truck it reads 提交, as in editTrunk3.
        AppTest.waitFor("a tractor goes on to its trailer") { confirm.binding.btnConfirmSubmit.text == "下一步" }
        Pictures.clickRow(confirm.binding.rvConfirmInfo, "车牌颜色", R.id.iv_item_info_right_arrow)
        Pictures.choose("黄色")
        confirm.binding.btnConfirmSubmit.performClick()

        submitNewTrailer(activity)
        Pictures.confirm() // the reminder to upload a qualification for a truck above 4.5 t

        val list = page<MyCarFragment>(activity).binding.rvMyCar
        // The three seeded vehicles plus the new tractor.
        AppTest.waitFor("new vehicle listed") { list.adapter!!.itemCount == 4 }
        // The new trunk is found by its plate and paired with every trailer whose trunkIds contain
        // its id.
        val (trunk, trailers) = Backend.read { s -> s.trunks.single { it.number == "京D20001" }.let { t -> t to s.trailers.filter { t.id in it.trunkIds } } }
        // Checks the tractor flag, owner 1, the VIN read from the front picture and the plate
        // colour chosen on the form.
        assertEquals(listOf(true, 1L, "LZZ1CLSB0MA000001", 1), listOf(trunk.tractor, trunk.ownerId, trunk.licence.idNumber, trunk.licence.color))
        // The only trailer attached is the new one, and it is the default.
        assertEquals(listOf("京D2001挂" to true), trailers.map { it.number to it.defaultTrailer })
    }

    // Types [text] into the row [name] of a confirm list, as the user edits it.
    /** On the trailer page the flow shows: the licence pictures read as 京D2001挂, then a yellow plate and a flatbed type, submitted. */
    private fun submitNewTrailer(activity: MyCarActivity) {
        val trailer = page<TrailerDetailFragment>(activity)
        Pictures.pick(activity, trailer.binding.cpvTrailerFirst, "trailer-front.jpg")
        AppTest.waitFor("trailer front read") { activity.trailerDetailInfo.number == "京D2001挂" }
        Pictures.pick(activity, trailer.binding.cpvTrailerSecond, "trailer-back.jpg")
        // The enabled next button shows that the back picture has been handled.
        AppTest.waitFor("trailer back read") { trailer.binding.btnTrailerDetailNext.isEnabled }
        trailer.binding.btnTrailerDetailNext.performClick()

        val confirm = page<ConfirmTrailerInfoFragment>(activity)
        Pictures.clickRow(confirm.binding.rvConfirmInfo, "车牌颜色", R.id.iv_item_info_right_arrow)
        Pictures.choose("黄色")
        Pictures.clickRow(confirm.binding.rvConfirmInfo, "挂车车型", R.id.iv_item_info_right_arrow)
        Pictures.choose("平板")
        confirm.binding.btnConfirmSubmit.performClick()
    }

    private fun type(list: RecyclerView, name: String, text: String) {
        // Focus is requested before the text is set, as it would be when a user types into the
        // row.
        Pictures.row(list, name).findViewById<EditText>(R.id.edit_item_info).run {
            requestFocus()
            setText(text)
        }
    }

    private fun editTrunk3(activity: MyCarActivity): ConfirmInfoFragment {
        // Trunk 3 (京C11111) is seeded as rejected, and its rejection reason shows on the detail
        // page.
        row(rows(activity), "京C11111").findViewById<View>(R.id.btn_item_my_car_edit).performClick()
        val detail = page<CarDetailFragment>(activity)
        AppTest.waitFor("rejection shown") { AppTest.texts(detail.binding.root).contains("审核驳回：行驶证照片不清晰") }
        detail.binding.btnCarDetailNext.performClick()
        val confirm = page<ConfirmInfoFragment>(activity)
        AppTest.waitFor("truck form") { confirm.binding.btnConfirmSubmit.text == "提交" }
        return confirm
    }

    @Test
    fun aRejectedTruckIsEditedAndSentForReviewAgain() {
        Pictures.dictionaries()
        val activity = open()
        val confirm = editTrunk3(activity)
        type(confirm.binding.rvConfirmInfo, "车籍地", "北京市朝阳区")
        confirm.binding.btnConfirmSubmit.performClick()
        // Reaching the list page means the submission has finished.
        page<MyCarFragment>(activity)
        val trunk = Backend.read { s -> s.trunks.single { it.id == 3 } }
        // Resubmitting stores the new census register, resets the status to 0 and clears the fail
        // reason.
        assertEquals(listOf<Any?>("北京市朝阳区", 0, null), listOf(trunk.licence.carCensusRegister, trunk.status, trunk.failReason))
    }

    @Test
    fun theTruckFormRefusesABadVinAndAHeavyTruckWithoutTransportLicence() {
        Pictures.dictionaries()
        val activity = open()
        val confirm = editTrunk3(activity)
        val list = confirm.binding.rvConfirmInfo
        // Sixteen characters, one short of the 17 the form requires.
        type(list, "车辆识别代号", "LFV3A23C5K300000")
        confirm.binding.btnConfirmSubmit.performClick()
        assertTrue(AppTest.toasts().contains("请输入17位车辆识别代号"))
        type(list, "车辆识别代号", "LFV3A23C5K3000003")
        // A gross mass of 5000 triggers the 4.5 t check, and this truck has no transport licence.
        type(list, "车辆总质量", "5000")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the button takes one click a second
        confirm.binding.btnConfirmSubmit.performClick()
        assertTrue(AppTest.toasts().contains("车辆质量为 4.5吨以上，请上传道路运输许可证"))
        // Both refusals happen on the client: trunk 3 keeps status 1.
        assertEquals(1, Backend.read { s -> s.trunks.single { it.id == 3 }.status })
    }

    @Test
    fun aPlateAlreadyOnThePlatformIsLinkedInsteadOfAdded() {
        Pictures.dictionaries()
        val activity = open()
        activity.findViewById<View>(R.id.btn_myCar_add).performClick()
        Pictures.pick(activity, page<CarDetailFragment>(activity).binding.cpvDrivingLicenseFirst, "existing-front.jpg")
        // A plate already on the platform, read from the front picture, brings up a prompt to link
        // that vehicle.
        AppTest.waitFor("dialog") { ShadowDialog.getLatestDialog()?.let { AppTest.texts(it.window!!.decorView).contains("车辆已存在，是否一键关联") } == true }
        Pictures.confirm()
        AppTest.waitFor("linked") { Backend.read { s -> s.trunks.single { it.id == 4 }.driverIds.contains(1L) } }
        // Linking adds driver 1 to trunk 4 and creates no fifth trunk.
        assertEquals(4, Backend.read { s -> s.trunks.size })
    }

    private fun trailers(activity: MyCarActivity): RecyclerView {
        // Opens the trailer list of tractor 京A12345, which is trunk 1 in Backend.
        row(rows(activity), "京A12345").findViewById<View>(R.id.btn_item_my_car_trailer_info).performClick()
        return page<TrailerInfoFragment>(activity).binding.rvTrailerInfo
    }

    @Test
    fun aTractorsTrailersAreDeletedOrUnlinkedButTheDefaultOneStays() {
        val activity = open()
        val list = trailers(activity)
        // The default trailer 京A1234挂 shows no delete label.
        assertFalse(AppTest.texts(Pictures.row(list, "京A1234挂")).contains("删除"))
        Pictures.clickRow(list, "京A5678挂", R.id.btn_item_trailer_info_delete)
        Pictures.confirm()
        // An own trailer is removed from Backend. A linked one is only detached and ends with no
        // trunk ids.
        AppTest.waitFor("deleted") { Backend.read { s -> s.trailers.none { it.id == 2 } } }
        Pictures.clickRow(list, "京B1111挂（关联）", R.id.btn_item_trailer_info_delete)
        Pictures.confirm()
        AppTest.waitFor("unlinked") { Backend.read { s -> s.trailers.single { it.id == 3 }.trunkIds.isEmpty() } }
        // Only trailer 1, the default, remains on trunk 1.
        assertEquals(listOf(1), Backend.read { s -> s.trailers.filter { 1 in it.trunkIds }.map { it.id } })
    }

    @Test
    fun aTrailerIsAddedToATractorAndAnotherEdited() {
        Pictures.dictionaries()
        val activity = open()
        trailers(activity)
        page<TrailerInfoFragment>(activity).binding.btnTrailerInfoAdd.performClick()
        submitNewTrailer(activity)
        val list = page<TrailerInfoFragment>(activity).binding.rvTrailerInfo
        // The new trailer is attached to trunk 1, the tractor whose list was open.
        AppTest.waitFor("added") { Backend.read { s -> s.trailers.any { it.number == "京D2001挂" && 1 in it.trunkIds } } }

        Pictures.clickRow(list, "京A5678挂", R.id.btn_item_trailer_info_edit)
        val edit = page<TrailerDetailFragment>(activity)
        // Trailer 2 is loaded into activity.trailerDetailInfo before the test goes on.
        AppTest.waitFor("trailer loaded") { activity.trailerDetailInfo.id == 2 }
        edit.binding.btnTrailerDetailNext.performClick()
        val confirmEdit = page<ConfirmTrailerInfoFragment>(activity)
        type(confirmEdit.binding.rvConfirmInfo, "发证机关", "天津市公安局交通管理局")
        confirmEdit.binding.btnConfirmSubmit.performClick()
        // The issuing authority typed on the form is saved as the trailer licence's license field.
        AppTest.waitFor("edited") { Backend.read { s -> s.trailers.single { it.id == 2 }.licence.license } == "天津市公安局交通管理局" }
    }
}
