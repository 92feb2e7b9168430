/*
 * Checks that PdfPreviewActivity, given a URL in the key_pdf_url extra, downloads the file into
 * the external-first cache directory under the URL's file name. The saved copy must match, byte
 * for byte, the file Backend serves from stubs/backend/files.
 */
package cn.selsalia.driverclient.mine.carleader

import android.content.Intent
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.net.HostConfig
import com.blankj.utilcode.util.PathUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfPreviewActivityTest {
    @Before
    fun setUp() = AppTest.backend()

    @Test
    fun downloadsTheContractAndHandsItToThePdfView() {
        val url = HostConfig.API_HOST + "files/contract.pdf"
        val intent = Intent(AppTest.app, PdfPreviewActivity::class.java).putExtra("key_pdf_url", url)
        Robolectric.buildActivity(PdfPreviewActivity::class.java, intent).setup()
        val saved = File(PathUtils.getCachePathExternalFirst(), "contract.pdf")
        // The expected bytes are read straight from the served file, relative to the working
        // directory.
        val served = File(System.getProperty("user.dir"), "stubs/backend/files/contract.pdf").readBytes()
        // Waiting for the full length avoids comparing a file that is still being written.
        AppTest.waitFor("downloaded contract") { saved.isFile && saved.length() == served.size.toLong() }
        assertArrayEquals(served, saved.readBytes())
    }
}
