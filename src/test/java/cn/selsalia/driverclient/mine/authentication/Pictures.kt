package cn.selsalia.driverclient.mine.authentication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.database.AppDatabase
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.view.CertificatePhotoView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.concurrent.thread

/** What the certificate and vehicle tests share: pictures picked from the album, list rows, dialogs, dictionaries. */
object Pictures {
    /** Picks the picture [name] for [photo] as the user does: the camera icon, 相册, the album's answer. */
    fun pick(activity: FragmentActivity, photo: CertificatePhotoView, name: String) {
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        photo.findViewById<View>(R.id.iv_camera).performClick()
        AppTest.waitFor("picture source dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_select), "相册")
        val album = shadowOf(activity).nextStartedActivityForResult
        if (shadowOf(AppTest.app).peekNextStartedActivity()?.action == Intent.ACTION_PICK) shadowOf(AppTest.app).nextStartedActivity
        val file = File(AppTest.app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** The row of [list] that shows [text], the list laid out tall enough for all its rows. */
    fun row(list: RecyclerView, text: String): View {
        AppTest.waitFor("row $text") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            (0 until list.childCount).any { AppTest.texts(list.getChildAt(it)).contains(text) }
        }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { AppTest.texts(it).contains(text) }
    }

    /** Clicks [viewId] (or the row itself) in the row of [list] that shows [text]. */
    fun clickRow(list: RecyclerView, text: String, viewId: Int? = null) {
        val row = row(list, text)
        (viewId?.let { row.findViewById<View>(it) } ?: row).performClick()
    }

    /** Chooses [label] in the selection dialog (CarInfoSelectDialog) shown last. */
    fun choose(label: String) {
        AppTest.waitFor("selection dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_car_info) != null }
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_car_info), label)
    }

    /** Presses the positive button of the dialog shown last. */
    fun confirm() {
        // the loading dialog may still be the latest while the request that brings this one runs
        AppTest.waitFor("dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_common_dialog_positive) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
    }

    /** Presses 确定 on the date picker shown last, keeping the date it opened on. */
    fun confirmDate() {
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT)
        buttons.single().performClick()
    }

    /** The vehicle dictionaries, as the index page stores them from the platform at start. */
    fun dictionaries() {
        val rows = listOf(
            Triple("trunk_type", "重型半挂牵引车", "Q11"), Triple("trunk_type", "轻型普通货车", "H31"),
            Triple("trailer_type", "重型平板半挂车", "B11"),
            Triple("trunk_color", "黄色", "1"), Triple("trunk_color", "蓝色", "2"),
            Triple("trunk_model", "厢式", "1"), Triple("trunk_model", "平板", "3"),
            Triple("trailer_model", "平板", "3"),
            Triple("trunk_length", "4.2米", "4.2"), Triple("trunk_length", "13米", "13.0"),
            Triple("energy_type", "柴油", "B"),
        ).map { (type, label, value) -> DictInfo(0, label, value, type, 0) }
        // Room refuses the main thread
        thread { AppDatabase.getInstance(AppTest.app).dictDao().run { deleteDictInfo(); insertAll(rows) } }.join()
    }
}
