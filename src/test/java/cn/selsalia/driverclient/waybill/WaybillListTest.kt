/*
 * Robolectric tests of the waybill tabs on HomePageActivity and the screens their rows open:
 * loading, arrival, the fence map and the receipt dialog. openTab() picks the home tab, then a
 * waybill sub-tab, and returns that tab's list once it shows rows; the tests then tap the first
 * row's button. Helpers build on each other. readyToLoad() relies on locationOn() and openTab(3),
 * loadWithoutTrailer() on readyToLoad(), and readyToArrive() on takePhoto(). Photos bypass the
 * camera: they go straight to the CommonViewModel of the screen or dialog that owns the grid.
 * Results are checked by polling Backend.read, or the status() and plate() helpers, for the
 * waybill's server copy.
 */
package cn.selsalia.driverclient.waybill

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.order.SelectTrailerDialog
import cn.selsalia.driverclient.service.LocationTypeEnum
import cn.selsalia.driverclient.waybill.dialog.UploadReceiptDialog
import androidx.fragment.app.findFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.backend.Trailer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WaybillListTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    /** Opens the home page's 运单 tab and then the waybill tab [tab]; gives its list once rows show. */
    private fun openTab(tab: Int): RecyclerView {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        // Index 2 of the home TabLayout is the tab that brings up WaybillFragment, which the next
        // line waits for.
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        AppTest.waitFor("waybill tabs") { home.supportFragmentManager.fragments.any { it is WaybillFragment && it.isResumed } }
        val waybills = home.supportFragmentManager.fragments.first { it is WaybillFragment } as WaybillFragment
        waybills.binding.tabLayout.getTabAt(tab)!!.select()
        lateinit var list: RecyclerView
        // The page is found by the tag "f" plus the tab index in WaybillFragment's child manager.
        // The safe cast and calls keep polling while that page, its view or its rows don't exist
        // yet.
        AppTest.waitFor("rows of tab $tab") {
            val page = waybills.childFragmentManager.findFragmentByTag("f$tab") as? WaybillListFragment
            (page?.view?.findViewById<RecyclerView>(R.id.rv_waybill_list)?.also { list = it }?.childCount ?: 0) > 0
        }
        // list was assigned by also() in the poll that succeeded, so it is the list that had rows.
        return list
    }

    /** Location allowed (also in the background), GPS on and a known position, as the loading and arrival gates ask. */
    private fun locationOn() {
        // The background permission is granted as well, for the gates named in the doc comment
        // above.
        shadowOf(AppTest.app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        val manager = AppTest.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This simulated position (39.1, 117.6) is what the device reports;
        // theUnloadFenceShowsWhereTheTruckIs expects a different truck position.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.1; longitude = 117.6 })
    }

    /** A photo as the camera hands it to the screen's upload. */
    private fun photo(): Uri = Uri.fromFile(File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })

    /**
     * Reads the server's status under Backend's lock, so it sees what the last handled request
     * left.
     */
    private fun status(id: Int) = Backend.read { s -> s.waybills.first { it.id == id }.status }

    @Test
    fun acceptedTabListsTheWaybillToLoad() {
        val texts = AppTest.texts(openTab(3))
        assertTrue(texts.toString(), texts.contains("运单号YD202612170001"))
        assertTrue(texts.contains("确认装货"))
        // Exactly one row header starting "运单号" means tab 3 holds the one waybill 1001.
        assertEquals(1, texts.count { it.startsWith("运单号") })
    }

    /** The loading screen of the accepted waybill, opened from its row while the driver carries nothing else, with the count and a photo given. */
    private fun readyToLoad(): ConfirmLoadActivity {
        // Waybill 1002 is set to 130, the status confirmingArrivalWithUnloadAndReceiptPhotos
        // expects after arrival. Without this, the row tap shows the "正在运输其他运单" dialog and starts
        // no activity, as aDriverStillCarryingAnotherWaybillCannotLoad shows.
        Backend.read { s -> s.waybills.first { it.id == 1002 }.status = 130 }
        locationOn()
        // findViewById on the list returns the first row's action button.
        openTab(3).findViewById<Button>(R.id.btn_item_waybill).performClick()
        AppTest.waitFor("loading screen") { shadowOf(AppTest.app).peekNextStartedActivity() != null }
        val load = AppTest.next<ConfirmLoadActivity>()
        load.binding.itemLoadNum.findViewById<EditText>(R.id.edit_item_info).setText("30")
        // This screen's upload takes a Uri; the arrival and receipt grids pass a list of file
        // paths instead.
        ViewModelProvider(load)[CommonViewModel::class.java].uploadImageFile(photo(), true)
        // The photo's URL lands in imgUrlList only after the upload answers, so btnOk is not
        // tapped without a photo.
        AppTest.waitFor("photo") { load.imgUrlList.isNotEmpty() }
        return load
    }

    @Test
    fun confirmingLoadingMovesTheWaybillToTransport() {
        val load = readyToLoad()
        load.binding.btnOk.performClick()
        // The screen finishing is the sign that the server accepted the loading.
        AppTest.waitFor("loading confirmed") { load.isFinishing }
        assertEquals(120, status(1001))
    }

    /** The loading screen once the platform refused its loading: the waybill was dispatched without the trailer the tractor pulls. */
    private fun loadWithoutTrailer(): ConfirmLoadActivity {
        // The record is replaced by a copy rather than edited in place, giving 1001 the plate
        // "京A12345" alone before loading.
        Backend.read { s ->
            val i = s.waybills.indexOfFirst { it.id == 1001 }
            s.waybills[i] = s.waybills[i].copy(carNumberPlate = "京A12345")
        }
        // The tap here is the refused loading. Callers then handle the trailer prompt that follows
        // it.
        return readyToLoad().apply { binding.btnOk.performClick() }
    }

    private fun plate(id: Int) = Backend.read { s -> s.waybills.first { it.id == id }.carNumberPlate }

    @Test
    fun aTrailerNotMatchingTheWaybillIsReplacedBeforeLoading() {
        // With only trailer 1 left, the tractor has one trailer, so the page asks to switch to it
        // instead of offering a choice.
        Backend.read { s -> s.trailers.removeAll { it.id != 1 } } // the tractor pulls its default trailer alone
        val load = loadWithoutTrailer()
        AppTest.waitFor("trailer dialog") { "运单挂车与当前车辆不符，是否更换为挂车京A1234挂？" in AppTest.texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
        AppTest.waitFor("loading confirmed") { load.isFinishing }
        assertEquals(120, status(1001))
        // The plate becomes tractor and trailer joined by "/", here "京A12345/京A1234挂".
        assertEquals("京A12345/京A1234挂", plate(1001))
    }

    @Test
    fun withSeveralTrailersTheDriverPicksOneShownWithItsPriceLimit() {
        // A second trailer linked to truck 1 makes two choices, so SelectTrailerDialog opens
        // instead of the yes/no prompt.
        Backend.read { s -> s.trailers += Trailer(id = 2, ownerId = 1, trunkIds = mutableListOf(1), number = "京A5678挂", boardLength = 9.6, status = 2) }
        val load = loadWithoutTrailer()
        AppTest.waitFor("trailer choice") { load.supportFragmentManager.fragments.any { it is SelectTrailerDialog && it.isResumed } }
        val pick = load.supportFragmentManager.fragments.first { it is SelectTrailerDialog } as SelectTrailerDialog
        val rows = pick.requireView().findViewById<RecyclerView>(R.id.rv_select_send_driver)
        AppTest.waitFor("price limits") { "车每公里单价上限：2.5元/公里" in AppTest.texts(rows) }
        // Row 1, the second row, is the one whose pick the assertion below expects to be 京A5678挂.
        rows.getChildAt(1).findViewById<View>(R.id.iv_select).performClick()
        pick.requireView().findViewById<View>(R.id.tv_ok).performClick()
        AppTest.waitFor("loading confirmed") { load.isFinishing }
        assertEquals(120, status(1001))
        assertEquals("京A12345/京A5678挂", plate(1001))
    }

    @Test
    fun aDriverStillCarryingAnotherWaybillCannotLoad() {
        // 1002 is left as seeded, so the driver still carries it and the loading gate refuses.
        locationOn()
        openTab(3).findViewById<Button>(R.id.btn_item_waybill).performClick()
        // the list's loading dialog may be the latest one shown
        AppTest.waitFor("dialog") { ShadowDialog.getShownDialogs().any { it.isShowing && "1.正在运输其他运单，待卸车后重试" in AppTest.texts(it.window!!.decorView) } }
        // No activity was started, and below, 1001 keeps its status 110.
        assertNull(shadowOf(AppTest.app).peekNextStartedActivity())
        assertEquals(110, status(1001))
    }

    @Test
    fun theUnloadFenceShowsWhereTheTruckIs() {
        locationOn()
        openTab(4).findViewById<Button>(R.id.btn_item_waybill).performClick()
        AppTest.waitFor("arrival screen") { shadowOf(AppTest.app).peekNextStartedActivity() != null }
        AppTest.next<ConfirmArrivedActivity>().binding.btnFence.performClick()
        val fence = AppTest.next<FenceActivity>()
        // The fence centre comes from the waybill's unload site and must be exactly 39.92.
        assertEquals(39.92, fence.baseLat, 0.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the first car lookup
        // carLat stays 0.0 until the car lookup answers, so a non-zero value means the truck has
        // been placed.
        AppTest.waitFor("truck on the map") { fence.carLat != 0.0 }
        // 39.5 and 117.0 differ from the 39.1 and 117.6 that locationOn() simulates, so the truck
        // position comes from the car lookup, not from the phone.
        assertEquals(39.5, fence.carLat, 0.0)
        assertEquals(117.0, fence.carLon, 0.0)
    }

    /** Takes a photo from the grid [grid] of the arrival screen or the receipt dialog [page], as its camera slot hands it to the upload. */
    private fun takePhoto(page: ViewModelStoreOwner, grid: RecyclerView) {
        // The camera slot is tapped first, as a user would before the photo returns.
        grid.findViewById<View>(R.id.iv_picture_camera).performClick()
        ViewModelProvider(page)[CommonViewModel::class.java].uploadImageFile(listOf(photo().path!!), true)
        // Two children are the new photo plus the camera slot; an empty grid shows one child, as
        // openReceiptDialog's callers wait for.
        AppTest.waitFor("photo shown") { grid.childCount == 2 }
    }

    /** The arrival screen of the waybill in transport, opened from its row, with the unload count and both photos given. */
    private fun readyToArrive(): ConfirmArrivedActivity {
        locationOn()
        openTab(4).findViewById<Button>(R.id.btn_item_waybill).performClick()
        AppTest.waitFor("arrival screen") { shadowOf(AppTest.app).peekNextStartedActivity() != null }
        val arrive = AppTest.next<ConfirmArrivedActivity>()
        // 29.5 is the unload weight, checked later as unloadingNetWeight.
        arrive.binding.itemUnloadNum.findViewById<EditText>(R.id.edit_item_info).setText("29.5")
        takePhoto(arrive, arrive.binding.rvUnloadPicture)
        takePhoto(arrive, arrive.binding.rvReceipt)
        return arrive
    }

    @Test
    fun confirmingArrivalWithUnloadAndReceiptPhotos() {
        val arrive = readyToArrive()
        arrive.binding.btnOk.performClick()
        AppTest.waitFor("arrival confirmed") { arrive.isFinishing }
        val waybill = Backend.read { s -> s.waybills.first { it.id == 1002 } }
        assertEquals(130, waybill.status)
        assertEquals(29.5, waybill.unloadingNetWeight!!, 0.0)
        assertEquals(1, waybill.unLoadingImg.size)
        assertEquals(1, waybill.receiptImg.size)
        // The last point of the track must carry the UNLOAD type, so confirming arrival also
        // records a position.
        assertEquals(LocationTypeEnum.UNLOAD.type, waybill.track.last().type)
    }

    /** Taps 上传回单 on the arrived waybill's row and returns the dialog it opens. */
    private fun openReceiptDialog(): UploadReceiptDialog {
        val row = openTab(5)
        row.findViewById<Button>(R.id.btn_item_waybill).performClick()
        // findFragment walks up from the list view to the WaybillListFragment that owns it; the
        // receipt dialog is a child of that fragment.
        val host = row.findFragment<WaybillListFragment>()
        // view != null means the dialog has created its view, so its binding can be used.
        AppTest.waitFor("receipt dialog") { host.childFragmentManager.fragments.any { it is UploadReceiptDialog && it.view != null } }
        return host.childFragmentManager.fragments.single { it is UploadReceiptDialog } as UploadReceiptDialog
    }

    @Test
    fun theReceiptIsUploadedFromTheArrivedWaybillsRow() {
        val dialog = openReceiptDialog()
        AppTest.waitFor("photo slots") { dialog.binding.rvUnloadPicture.childCount == 1 && dialog.binding.rvReceiptPicture.childCount == 1 }
        takePhoto(dialog, dialog.binding.rvUnloadPicture)
        takePhoto(dialog, dialog.binding.rvReceiptPicture)
        dialog.binding.tvOk.performClick()
        AppTest.waitFor("dialog closed") { !dialog.isAdded }
        val waybill = Backend.read { s -> s.waybills.first { it.id == 1005 } }
        assertEquals(listOf(1, 1), listOf(waybill.unLoadingImg.size, waybill.receiptImg.size))
    }

    @Test
    fun twoReceiptPhotosUploadedTogetherAreEachSavedOnce() {
        val dialog = openReceiptDialog()
        AppTest.waitFor("photo slots") { dialog.binding.rvReceiptPicture.childCount == 1 }
        takePhoto(dialog, dialog.binding.rvReceiptPicture)
        // Two paths are sent in one call after the single photo from takePhoto, for three receipts
        // in all.
        ViewModelProvider(dialog)[CommonViewModel::class.java].uploadImageFile(listOf(photo().path!!, photo().path!!), true)
        AppTest.waitFor("photos saved") { Backend.read { s -> s.waybills.first { it.id == 1005 }.receiptImg.size } > 1 }
        val saved = Backend.read { s -> s.waybills.first { it.id == 1005 }.receiptImg }
        // Three saved and three distinct, so each photo was saved once. Saving one twice would
        // give a size above 3 or fewer distinct paths; the message prints the list.
        assertEquals(saved.toString(), listOf(3, 3), listOf(saved.size, saved.distinct().size))
    }

    @Test
    fun aRefusedArrivalPositionIsSentTwiceMoreThenShown() {
        val arrive = readyToArrive()
        Backend.read { s -> s.waybills.first { it.id == 1002 }.status = 500 } // the shipper closed it meanwhile
        arrive.binding.btnOk.performClick()
        // The refusal text reaches the user as a toast once the retries are used up.
        AppTest.waitFor("refusal shown") { "运单已关闭" in AppTest.toasts() }
        // retryCount 2 means the refused position was sent twice after the first attempt.
        assertEquals(2, arrive.retryCount)
        // The screen stays open, and below, the status stays 500, so the driver can see the
        // refusal.
        assertFalse(arrive.isFinishing)
        assertEquals(500, status(1002))
    }
}
