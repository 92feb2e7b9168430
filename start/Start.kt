// The program's start (the host's part, not a test): `mvn -Pstart test` starts the backend stand-in,
// creates the real BaseApplication from the manifest, launches the launcher activity in Robolectric,
// lets it run, prints the texts of the screen it reaches and saves a PNG of it as target/start.png.
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.selsalia.driverclient.net.H5Api
import cn.selsalia.driverclient.net.HostConfig
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/**
 * NATIVE graphics make root.draw paint real pixels into the bitmap, and the PAUSED looper runs
 * main-thread work only when idled below.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class Start {
    @Test
    fun start() {
        val base = Backend.start()
        // Both API hosts point at the local server's base URL before the launcher activity is
        // built, so the requests from the screens it opens go there.
        HostConfig.API_HOST = base
        H5Api.H5_ROOT = base + "h5/"
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent comes from the manifest; the !! fails the run if the app declares
        // none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        // Follow the screens the app opens until it settles on one.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next: Intent = shadowOf(app).nextStartedActivity ?: return@repeat
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        // Only a dialog that is still showing is printed and drawn.
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("Screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
        if (dialog != null) {
            println("Dialog:")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
        val root = activity.window.decorView
        // Widths and heights are raised to at least 1, since Bitmap.createBitmap rejects a zero
        // size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let {
            // The dialog is drawn over the screen, centred by half the size difference on each
            // axis.
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
        }
        // PNG is lossless, so the quality 100 has no effect.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start.png")
    }

    /**
     * Views that are not VISIBLE are skipped together with their children, and blank texts are
     * dropped. Buttons and edit fields are TextViews, so their labels and contents are listed too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
