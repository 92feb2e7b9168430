package cn.selsalia.driverclient

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import cn.selsalia.driverclient.net.H5Api
import cn.selsalia.driverclient.net.HostConfig
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/** What the app's tests share: the backend stand-in, a logged-in driver, waiting on the looper, screen texts. */
object AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val mmkv: MMKV get() = MMKV.defaultMMKV()

    /** Points the app (already created by Robolectric) at a fresh stand-in, as the start does. */
    fun backend() {
        // Android creates utilcode's provider in each new process, which hands utilcode the running
        // application; Robolectric makes a new application per test without it.
        Utils.init(app)
        val base = Backend.start()
        Backend.reset()
        HostConfig.API_HOST = base
        H5Api.H5_ROOT = base + "h5/"
    }

    fun loginAsDriver() {
        mmkv.encode("key_is_agreement", true)
        mmkv.encode("KEYTOKEN", Backend.loginAs("13800000000"))
    }

    /** Runs the main looper until [done] holds (requests answer on other threads). */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** The activity the app started last, created and resumed. */
    inline fun <reified T : Activity> next(): T {
        val intent = shadowOf(app).nextStartedActivity
        assertTrue("expected ${T::class.java.simpleName}, got ${intent?.component}", intent?.component?.className == T::class.java.name)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Texts of the toasts shown: utilcode's toasts are system toasts with their own view, or views in a window. */
    fun toasts(): List<String> = listOfNotNull(ShadowToast.getTextOfLatestToast()) +
        shadowOf(app).shownToasts.flatMap { t -> t.view?.let { texts(it) } ?: emptyList() } +
        (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<*>).filterIsInstance<View>().flatMap { texts(it) }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
