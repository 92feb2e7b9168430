/*
 * Robolectric tests of CommonWebViewActivity, opened with a title and a URL in its extras. open()
 * builds the activity and finds its WebView beneath webContainer. The tests then check the request
 * the WebView loaded and the result code the activity finishes with.
 */
package cn.selsalia.driverclient.webview

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.net.H5Api
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    private fun open(url: String): Pair<CommonWebViewActivity, WebView> {
        val intent = Intent(AppTest.app, CommonWebViewActivity::class.java)
            .putExtra("title_name", "用户协议").putExtra("load_data", url)
        val activity = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        // Depth-first search: it returns the view itself if it is a WebView, or else the first
        // WebView among a group's children; any other view gives null.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The !! fails the test when no WebView is found.
        return activity to find(activity.findViewById(R.id.webContainer))!!
    }

    @Test
    fun opensThePageWithTheTokenAndTheBcObject() {
        val url = H5Api.USER_AGREEMENT
        val (activity, webView) = open(url)
        assertTrue(AppTest.texts(activity.window.decorView).contains("用户协议"))
        val shadow = shadowOf(webView)
        assertEquals(url, shadow.lastLoadedUrl)
        // The header must be "Bearer " plus the stored token; with no token stored, both sides are
        // null.
        assertEquals(AppTest.mmkv.decodeString("KEYTOKEN")?.let { "Bearer $it" }, shadow.lastAdditionalHttpHeaders["Authorization"])
        assertNotNull(shadow.getJavascriptInterface("bc"))
        // the stand-in serves the page itself
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }
        assertTrue(page.contains("<html>"))
    }

    @Test
    fun pageClosingItselfMeansSigned() {
        val (activity, webView) = open(H5Api.CLOSE_WAYBILL)
        // The page closing itself is simulated by calling the chrome client's onCloseWindow
        // directly.
        shadowOf(webView).webChromeClient!!.onCloseWindow(webView)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun goingBackMeansCancelled() {
        val (activity, _) = open(H5Api.CLOSE_WAYBILL)
        (activity.findViewById<ViewGroup>(R.id.titleView_common_web)).getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
