package cn.selsalia.driverclient.mine.carleader

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import org.robolectric.Robolectric

// What the car leader tests share: the screen as the Mine menu opens it, its page and dialogs.

// Opens the screen as the Mine menu does; page type 0 shows once the bound captain's info is loaded.
internal fun open(pageType: Int): CarLeaderActivity =
    Robolectric.buildActivity(CarLeaderActivity::class.java,
        Intent(AppTest.app, CarLeaderActivity::class.java).putExtra("key_page_type", pageType)).setup().get().also { a ->
        if (pageType == 0) AppTest.waitFor("captain info") { a.shown()?.arguments?.containsKey("key_driver_bind_captain_info") == true }
    }

internal fun CarLeaderActivity.shown(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host_carLeader)!!.childFragmentManager.primaryNavigationFragment

internal fun Fragment.dialog(): DialogFragment? =
    childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }

internal fun texts(a: CarLeaderActivity) = AppTest.texts(a.window.decorView)

internal fun DialogFragment.click(id: Int) = dialog!!.findViewById<View>(id).performClick()

// Waits for the page's dialog and presses [button] on it.
internal fun Fragment.press(button: Int) {
    AppTest.waitFor("dialog") { dialog() != null }
    dialog()!!.click(button)
}

// Types [phone] into the search page the screen has moved to and searches for it.
internal fun CarLeaderActivity.search(phone: String): SearchFragment {
    AppTest.waitFor("search screen") { shown() is SearchFragment }
    val search = shown() as SearchFragment
    search.requireView().findViewById<EditText>(R.id.et_sear_view).setText(phone)
    search.requireView().findViewById<View>(R.id.tv_search_view_search).performClick()
    return search
}
