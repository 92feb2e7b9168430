/*
 * Opens NoticeListActivity for a logged-in driver and waits for its list to fill from Backend. The
 * list must show only the driver app's notice, and tapping the row opens CommonWebViewActivity
 * with the detail address for that notice.
 */
package cn.selsalia.driverclient.mine.announcement

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.net.H5Api
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoticeListTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    @Test
    fun theDriverAppsNoticesAreListedAndARowOpensTheNoticePage() {
        val page = Robolectric.buildActivity(NoticeListActivity::class.java, Intent(AppTest.app, NoticeListActivity::class.java)).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_notice_list)
        AppTest.waitFor("notices") { list.childCount > 0 }
        // the shippers' notice is not the driver app's
        assertEquals(1, list.childCount)
        assertEquals("平台春节期间运营安排", list.getChildAt(0).findViewById<TextView>(R.id.tv_announcement_item_title).text)

        list.getChildAt(0).performClick()
        val web = shadowOf(AppTest.app).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, web.component?.className)
        // The expected address is H5Api.NOTICE_DETAIL formatted with notice id 1 and is passed in
        // the load_data extra.
        assertEquals(H5Api.NOTICE_DETAIL.format(1), web.getStringExtra("load_data"))
    }
}
