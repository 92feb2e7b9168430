/*
 * Checks the album path of the QR scanner in DefinedActivity. scan clicks the album button,
 * catches the ACTION_PICK intent and draws a 300 by 300 QR code of the given text with ZXing into
 * a PNG. It registers the PNG under a content URI and delivers the pick result. The AlbumMedia
 * shadow decodes that stream, so the scanner works on the real image. One test feeds the
 * platform's JSON and expects the order detail page; the other feeds a different code, then opens
 * an expired order directly and checks its buttons.
 */
package cn.selsalia.driverclient.order

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.order.bean.OrderInfo
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** B6: a QR code picked from the album opens the order it names. */
@Config(shadows = [QrScanTest.AlbumMedia::class])
@RunWith(RobolectricTestRunner::class)
class QrScanTest {
    /** Reads the picked image as Android's MediaStore does; Robolectric's own answers a blank bitmap. */
    @Implements(MediaStore.Images.Media::class)
    class AlbumMedia {
        companion object {
            @JvmStatic
            @Implementation
            fun getBitmap(cr: ContentResolver, url: Uri): Bitmap = cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    /** Opens the scanner, picks an album image holding a QR code of [text] and hands it back. */
    private fun scan(text: String): DefinedActivity {
        val page = Robolectric.buildActivity(DefinedActivity::class.java, Intent(AppTest.app, DefinedActivity::class.java)).setup().get()
        page.findViewById<View>(R.id.tv_album).performClick()
        val pick = shadowOf(AppTest.app).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        // ZXing's BitMatrix is true for dark modules. The loop below paints each of those black
        // and the rest white on an RGB image of the same 300 size.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        // The image is encoded as PNG with javax.imageio on the host JVM; BitmapFactory decodes
        // these bytes later, inside the shadow.
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/7")
        // The stream must be registered before the result is delivered, because the activity opens
        // the URI while handling that result.
        shadowOf(AppTest.app.contentResolver).registerInputStream(uri, png.inputStream())
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        // Idling the main looper lets the decode and any posted navigation run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun thePlatformsQrCodeOpensTheOrderItNames() {
        // JSON with code wlhy and an orderId is accepted: the scanner finishes, and the detail
        // page it starts carries key_is_from_qrcode.
        val page = scan("""{"code":"wlhy","orderId":102}""")
        assertTrue(page.isFinishing)
        val detail = AppTest.next<OrderDetailActivity>()
        assertTrue(detail.intent.getBooleanExtra("key_is_from_qrcode", false))
        AppTest.waitFor("order detail") { detail.binding.tvWaybillNumber.text == "订单号DD20261201002" }
        assertEquals("确认抢单", detail.binding.tvMain.text.toString())
    }

    @Test
    fun anotherQrCodeIsRefusedAndAnExpiredOrderCannotBeTaken() {
        // Same shape with another code: the scanner stays open, shows a toast and starts no
        // activity.
        val page = scan("""{"code":"other","orderId":102}""")
        assertTrue(!page.isFinishing && AppTest.toasts().contains("未识别出二维码信息"))
        assertNull(shadowOf(AppTest.app).nextStartedActivity)

        val intent = Intent(AppTest.app, OrderDetailActivity::class.java)
            .putExtra("key_is_from_qrcode", true).putExtra("key_order_info", OrderInfo().apply { id = 103 })
        // Order 103 is opened directly as if scanned, so the page's expired-order handling can be
        // checked without a second scan.
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        AppTest.waitFor("order detail") { detail.binding.tvWaybillNumber.text == "订单号DD20261101003" }
        // An expired order shows only the close button, with the expired text as its label, and
        // hides the take button.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(detail.binding.btnClose.visibility, detail.binding.btnOk.visibility))
        assertEquals("该货源已失效", detail.binding.btnClose.text.toString())
    }
}
