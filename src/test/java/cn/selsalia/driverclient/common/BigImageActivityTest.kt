/*
 * Checks that BigImageActivity loads the image url from its intent extra into the photo view. The
 * image comes from the test backend that AppTest.backend points the app at.
 */
package cn.selsalia.driverclient.common

import android.content.Intent
import android.widget.ImageView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.net.HostConfig
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BigImageActivityTest {
    @Before
    fun setUp() = AppTest.backend()

    @Test
    fun showsTheImageFromTheStandIn() {
        val intent = Intent(AppTest.app, BigImageActivity::class.java)
            .putExtra("key_image_url", HostConfig.API_HOST + "files/banner.png")
        val activity = Robolectric.buildActivity(BigImageActivity::class.java, intent).setup().get()
        val photo = activity.findViewById<ImageView>(R.id.photo_view)
        // The image arrives asynchronously, so the test waits up to AppTest's ten seconds for a
        // drawable, and a timeout fails it.
        AppTest.waitFor("image") { photo.drawable != null }
    }
}
