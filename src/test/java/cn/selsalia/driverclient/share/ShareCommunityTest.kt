/*
 * End-to-end tests of the share community screen JsHomeActivity against the stubbed backend. They
 * cover browsing and liking posts filtered by area, paging per area, and publishing a post with a
 * gallery picture. They also cover commenting and replying on a detail screen, listing replies and
 * comments on the driver's own posts, and keeping a post's location when a later fix fails. open()
 * starts the screen, tab() turns the ViewPager2 to a page and waits for that page's fragment view,
 * and rows() finds the post list inside it. Tests seed or read stub state with Backend.read and
 * wait on the UI with AppTest.waitFor, because every list loads asynchronously.
 */
package cn.selsalia.driverclient.share

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.net.Uri
import androidx.fragment.app.DialogFragment
import android.app.Activity
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.mine.home.JsHomeActivity
import cn.selsalia.driverclient.mine.home.ShareDetailActivity
import cn.selsalia.driverclient.mine.home.bean.AreaInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.SharePost

@RunWith(RobolectricTestRunner::class)
class ShareCommunityTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
        // Adds height to the device configuration for every test in this class.
        RuntimeEnvironment.setQualifiers("+h2400dp") // the pages do not scroll here: tall enough to lay out every row
    }

    private fun open(): JsHomeActivity =
        Robolectric.buildActivity(JsHomeActivity::class.java, Intent(AppTest.app, JsHomeActivity::class.java)).setup().get()

    private fun JsHomeActivity.tab(position: Int): View {
        findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager).currentItem = position
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which is the position
        // by default. The tag therefore finds this page once its view exists.
        AppTest.waitFor("tab $position") { supportFragmentManager.findFragmentByTag("f$position")?.view != null }
        return supportFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    /**
     * Writes three bytes to a temporary .jpg so that the picker result points at a real file. The
     * bytes are not image data.
     */
    private fun photo(): Uri = Uri.fromFile(File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })

    private fun View.rows(): RecyclerView = findViewById(R.id.rv_share)

    @Test
    fun postsAreBrowsedByAreaAndLiked() {
        // Adds twenty posts with area code 110105 and distinct times to whatever posts the stub
        // already holds.
        Backend.read { s -> repeat(20) { s.share.posts += SharePost("B$it", 2, "北京路况$it", adCode = "110105", createTime = "2026-12-14 10:00:%02d".format(it)) } }
        val page = open()
        val list = page.tab(0).rows()
        // The adapter stops at exactly twenty rows although more posts are stored. The paging test
        // below relies on the same page size of twenty.
        AppTest.waitFor("a full first page") { list.adapter!!.itemCount == 20 }

        // 河北省 in the area picker (after 不限, 北京市, 天津市)
        page.findViewById<View>(R.id.tv_area).performClick()
        val provinces = page.findViewById<RecyclerView>(R.id.rv_province)
        // Four rows in the province list; index 3 is the entry after the three named in the
        // comment above.
        AppTest.waitFor("area tree") { provinces.childCount == 4 }
        provinces.getChildAt(3).performClick()
        page.findViewById<View>(R.id.btn_ok).performClick()
        // After confirming the area, the home list must shrink to the single post the stub holds
        // for it and show that post's text.
        AppTest.waitFor("Hebei's posts") { list.childCount == 1 && AppTest.texts(list).contains("唐山钢厂路今天排队两小时，大家错峰装车") }
        assertEquals("河北省", page.findViewById<TextView>(R.id.tv_area).text)
        // The chosen area is persisted in MMKV under key_share_area as a parcelable AreaInfo, here
        // with code 130000.
        assertEquals(130000, AppTest.mmkv.decodeParcelable("key_share_area", AreaInfo::class.java)?.areaCode)

        list.getChildAt(0).findViewById<View>(R.id.iv_hand).performClick()
        AppTest.waitFor("liked") { list.getChildAt(0).findViewById<TextView>(R.id.tv_like_count).text == "2" }
        // After the like, post S1's likes hold ids 3 and 1. They are compared as a set, so their
        // order does not matter.
        assertEquals(setOf(3L, 1L), Backend.read { s -> s.share.posts.first { it.shareId == "S1" }.likes.toSet() })
    }

    @Test
    fun anotherAreaLoadsMoreAfterTheLastOneEnded() {
        Backend.read { s -> repeat(21) { s.share.posts += SharePost("B$it", 2, "北京路况$it", adCode = "110105", createTime = "2026-12-14 10:00:%02d".format(it)) } }
        val page = open()
        val home = page.tab(0)
        val list = home.rows()
        AppTest.waitFor("a full first page") { list.adapter!!.itemCount == 20 } // else it may answer after an area's
        val provinces = page.findViewById<RecyclerView>(R.id.rv_province)
        // Pairs of province row index and expected row count. Index 3 yields 1 row, which ends
        // that list. Index 1 yields a full page of 20.
        for ((province, shown) in listOf(3 to 1, 1 to 20)) { // 河北省's one post ends its list; 北京市 has a page more
            page.findViewById<View>(R.id.tv_area).performClick()
            AppTest.waitFor("area tree") { provinces.childCount == 4 }
            provinces.getChildAt(province).performClick()
            page.findViewById<View>(R.id.btn_ok).performClick()
            AppTest.waitFor("$shown posts") { list.adapter!!.itemCount == shown }
        }
        // Starts load-more as a pull would. The list must still page for the second area, even
        // though the first area's short list had ended.
        home.findViewById<SmartRefreshLayout>(R.id.srl_refresh).autoLoadMore()
        // Each check advances the main looper by 100 ms so that the refresh layout's callbacks
        // run. 21 rows means the second page was appended.
        AppTest.waitFor("the second page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.adapter!!.itemCount == 21 }
    }

    @Test
    fun aPostIsPublishedAndAnEmptyOneRefused() {
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val page = open()
        val mine = page.tab(1)
        // The stub holds one post of this driver before publishing.
        AppTest.waitFor("my posts") { mine.rows().childCount == 1 }
        mine.findViewById<View>(R.id.btn_publish).performClick()
        val host = page.supportFragmentManager.findFragmentByTag("f1")!!
        // The publish dialog is shown through the page fragment's child fragment manager, not the
        // activity's.
        AppTest.waitFor("share dialog") { host.childFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = host.childFragmentManager.fragments.single { it is DialogFragment } as DialogFragment
        val view = dialog.requireView()
        view.findViewById<View>(R.id.tv_ok).performClick()
        // Confirming with no content shows the toast instead of publishing. The same dialog view
        // is used for the rest of the test.
        assertTrue(AppTest.toasts().contains("请输入分享内容"))

        // a picture from the gallery, uploaded into the first slot
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val pictures = view.findViewById<RecyclerView>(R.id.rv_picture)
        AppTest.waitFor("upload slot") { pictures.childCount == 1 }
        pictures.getChildAt(0).findViewById<View>(R.id.iv_picture_camera).performClick()
        // The picker dialog offers two entries, and the second one is clicked.
        AppTest.waitFor("picker") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_select)?.childCount == 2 }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_select).getChildAt(1).performClick() // 相册
        val pick = shadowOf(page).nextStartedActivityForResult
        // Feeds RESULT_OK with the temp file's Uri back to the page, as a gallery would, for the
        // activity it started for a result.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo()))
        // A second slot appears once the picture is uploaded into the first.
        AppTest.waitFor("uploaded") { pictures.childCount == 2 }
        view.findViewById<EditText>(R.id.et_content).setText("天津港今天不用排队")
        view.findViewById<View>(R.id.tv_ok).performClick()
        AppTest.waitFor("published") { mine.rows().childCount == 2 }
        assertTrue(AppTest.toasts().contains("分享成功"))
        val post = Backend.read { s -> s.share.posts.last() }
        assertEquals("天津港今天不用排队", post.content)
        // The stored post holds the typed text and exactly one uploaded image.
        assertEquals(1, post.images.size)
    }

    @Test
    fun aPostIsCommentedAndTheCommentRepliedTo() {
        val page = open()
        val list = page.tab(0).rows()
        // The stub's default state has two posts on the home tab; the second one gets the comment.
        AppTest.waitFor("posts") { list.childCount == 2 }
        list.getChildAt(1).findViewById<View>(R.id.iv_comment).performClick()
        val detail = AppTest.next<ShareDetailActivity>()
        val comments = detail.findViewById<RecyclerView>(R.id.rv_comment)
        // The post opens with one comment already stored.
        AppTest.waitFor("detail") { comments.childCount == 1 }
        detail.findViewById<EditText>(R.id.et_content).setText("下次去看看")
        detail.findViewById<View>(R.id.btn_publish_comment).performClick()
        AppTest.waitFor("commented") { comments.childCount == 2 }

        // The reply icon on the first comment makes the same input and publish button send a reply
        // instead of a new comment.
        comments.getChildAt(0).findViewById<View>(R.id.iv_reply).performClick()
        detail.findViewById<EditText>(R.id.et_content).setText("挺干净的")
        detail.findViewById<View>(R.id.btn_publish_comment).performClick()
        AppTest.waitFor("replied") { AppTest.texts(comments).contains("挺干净的") }
        val post = Backend.read { s -> s.share.posts.first { it.shareId == "S2" } }
        // The new comment is appended after the existing one, and the reply is stored under the
        // first comment, not as a comment.
        assertEquals(listOf("环境怎么样？", "下次去看看"), post.comments.map { it.comment })
        assertEquals(listOf("挺干净的"), post.comments[0].replies.map { it.reply })
    }

    @Test
    fun repliesToMeAndCommentsOnMeAreListed() {
        val page = open()
        val replies = page.tab(2).rows()
        // Tabs 2 and 3 each list one stub entry, checked by the texts their rows show.
        AppTest.waitFor("replies to me") { replies.childCount == 1 }
        assertTrue(AppTest.texts(replies).containsAll(listOf("回复了你的评论", "评论内容：谢谢提醒", "不客气，一路平安", "李强")))
        val comments = page.tab(3).rows()
        AppTest.waitFor("comments on me") { comments.childCount == 1 }
        assertTrue(AppTest.texts(comments).containsAll(listOf("评论了你的动态", "环境怎么样？", "王芳")))
    }

    @Test
    fun aFailedFixAfterAGoodOneKeepsThePostsLocation() {
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(AppTest.app.getSystemService(LocationManager::class.java))
        // A good fix is available while the publish dialog opens and first locates.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.1; longitude = 117.6 })
        val page = open()
        val mine = page.tab(1)
        AppTest.waitFor("my posts") { mine.rows().childCount == 1 }
        mine.findViewById<View>(R.id.btn_publish).performClick()
        val host = page.supportFragmentManager.findFragmentByTag("f1")!!
        AppTest.waitFor("share dialog") { host.childFragmentManager.fragments.any { it is DialogFragment } }
        val view = (host.childFragmentManager.fragments.single { it is DialogFragment } as DialogFragment).requireView()
        // With no last known location, the next location attempt yields nothing.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, null) // the next fix fails
        // Advances the main looper three seconds so that the failing location attempt has run
        // before publishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        view.findViewById<EditText>(R.id.et_content).setText("天津港今天不用排队")
        view.findViewById<View>(R.id.tv_ok).performClick()
        AppTest.waitFor("published") { mine.rows().childCount == 2 }
        val post = Backend.read { s -> s.share.posts.last() }
        // The post is stored with the coordinates of the earlier good fix, so the failed fix did
        // not clear them.
        assertEquals(listOf(39.1, 117.6), listOf(post.lat, post.lon))
    }
}
