package cn.selsalia.driverclient.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.mine.settings.SettingsActivity
import cn.selsalia.driverclient.mine.suggestion.SuggestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every view binding in the build inflates its layout with the app's theme: a screen can't open
 * when a view class or resource its layout names is missing.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflates() {
        val dir = File(javaClass.classLoader!!.getResource("cn/selsalia/driverclient/databinding/EmptyViewBinding.class")!!
            .toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
        assertTrue(bindings.size > 100)
        // an activity of the app's theme hosts them, as a screen does (a nav host needs one)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(controller.setup().get())
        // a nav host whose destinations work inside their own screen opens in that screen
        val hosts = mapOf("ActivitySettingsBinding" to SettingsActivity::class.java, "ActivitySuggestionBinding" to SuggestionActivity::class.java)
        val failures = bindings.mapNotNull { name ->
            val cls = Class.forName("cn.selsalia.driverclient.databinding." + name.removeSuffix(".class"))
            try {
                val host = hosts[cls.simpleName]
                if (host != null) Robolectric.buildActivity(host).setup()
                else cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
