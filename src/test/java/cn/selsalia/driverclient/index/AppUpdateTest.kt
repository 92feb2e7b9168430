package cn.selsalia.driverclient.index

import android.Manifest
import android.content.Intent
import android.view.View
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.help.FileHelper
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import stubs.backend.AppVersion
import stubs.backend.Backend
import java.io.File

/** A2: its download runs on after the test, so it has a process of its own. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    @Test
    fun higherVersionOffersTheUpdateBeforeStartUpGoesOn() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java) // Android creates it as the app starts
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Robolectric's StatFs tells no free space unless told; OkDownload checks it before writing
        ShadowStatFs.registerStats(FileHelper.getDownloadFileDirPath(), 1024, 1024, 1024)
        Backend.read { it.appVersions += AppVersion(1, "2", "修复已知问题", "files/app-release.apk") }
        val home = openHome()
        lateinit var update: AppUpdateDialog
        AppTest.waitFor("update dialog") {
            home.index().childFragmentManager.fragments.filterIsInstance<AppUpdateDialog>().firstOrNull()?.also { update = it }?.dialog?.isShowing == true
        }
        val dialog = update.requireDialog()
        assertTrue(AppTest.texts(dialog.window!!.decorView).containsAll(listOf("当前版本：1", "修复已知问题")))
        assertFalse(AppTest.mmkv.decodeBool("key_already_show_password")) // the password check waits
        dialog.findViewById<View>(R.id.btn_update).performClick()
        assertTrue(update.isDownloading)
        assertTrue(AppTest.texts(dialog.window!!.decorView).contains("正在更新中..."))

        // the file reaches the installer once all of it is written
        AppTest.waitFor("installer") { shadowOf(AppTest.app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertArrayEquals(File("stubs/backend/files/app-release.apk").readBytes(), File(update.mFilePath).readBytes())
        val install = shadowOf(AppTest.app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(File(update.mFilePath).name, install.data!!.lastPathSegment)
    }
}
