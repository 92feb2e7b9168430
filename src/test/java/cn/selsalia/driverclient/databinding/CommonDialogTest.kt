/*
 * Builds a themed AppCompatActivity under Robolectric, shows a CommonDialog with two button texts
 * and two callbacks, and clicks its positive button. Both callbacks append a tag to one shared
 * list, so the list afterwards shows which callbacks ran and how many times. The main looper is
 * idled after showing and after clicking, so the fragment transaction and the dismissal finish
 * before the assertions read the dialog.
 */
package cn.selsalia.driverclient.databinding

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.view.dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A BaseDialog finds its binding from its type argument: the common dialog shows its texts, and a
 * button closes it and runs that button's callback only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDialogTest {

    @Test
    fun positiveButtonClosesAndRunsItsCallback() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme has to be set before setup() runs onCreate, because AppCompat widgets inflated
        // there need an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val clicks = mutableListOf<String>()
        val dialog = CommonDialog("提示", "确定退出登录？", false, "确定", "取消", { clicks += "ok" }, { clicks += "cancel" })
        dialog.show(activity.supportFragmentManager)
        // show() only queues a fragment transaction; idling the main looper commits it, so the
        // dialog's views exist before the binding is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("提示", dialog.binding.tvCommonDialogTitle.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.tvCommonDialogNegative.visibility)
        dialog.binding.tvCommonDialogPositive.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one "ok" entry means the positive callback ran once and the negative callback
        // never ran.
        assertEquals(listOf("ok"), clicks)
        assertFalse(dialog.isAdded)
    }
}
