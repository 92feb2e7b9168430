/*
 * A Robolectric test of the bank-card screen against the stub backend. It deletes the bound card
 * and binds a new one from a photo. It opens the screen with the identity extra Mine passes,
 * confirms each step's dialog, and checks both the texts on screen and the backend's stored cards.
 * The photo is handed straight to the shared CommonViewModel that the screen observes, so no
 * camera is involved.
 */
package cn.selsalia.driverclient.mine.bankcard

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BankCardTest {
    @Before
    fun setUp() {
        AppTest.backend()
        AppTest.loginAsDriver()
    }

    /**
     * Presses the positive button of the latest dialog once one is showing. Both the delete and
     * the bind ask for confirmation through it.
     */
    private fun confirm() {
        AppTest.waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_common_dialog_positive).performClick()
    }

    /** A photo as the camera hands it to the screen's upload. */
    private fun photo(): Uri = Uri.fromFile(File.createTempFile("card", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })

    @Test
    fun theCardIsDeletedAndAnotherBoundFromItsPhoto() {
        // Mine → 我的银行卡, as the Mine page opens it for an authenticated driver
        val intent = Intent(AppTest.app, BankCardActivity::class.java)
            .putExtra("key_personal_identity_info", PersonalIdentityBean(name = "张伟", authStatus = 1))
        // The screen loads the card already bound to driver 1 in the stub backend.
        val activity = Robolectric.buildActivity(BankCardActivity::class.java, intent).setup().get()
        val screen = activity.window.decorView
        AppTest.waitFor("card") { AppTest.texts(screen).containsAll(listOf("我的银行卡", "中国工商银行", "6222020200112233445")) }

        activity.findViewById<View>(R.id.iv_bank_card_delete).performClick()
        confirm()
        AppTest.waitFor("add form") { AppTest.texts(screen).contains("添加银行卡") }
        // After the delete is confirmed, the screen switches to the add form and the backend holds
        // no card.
        assertTrue(Backend.read { it.mine.bankCards.isEmpty() })

        // ViewModelProvider(activity) returns the activity's own CommonViewModel. The screen
        // therefore observes this upload and fills in the card number read from the photo.
        ViewModelProvider(activity)[CommonViewModel::class.java].uploadImageFile(photo()) // as the camera hands it on
        AppTest.waitFor("read") { AppTest.texts(screen).contains("6217000010012345678") }
        activity.findViewById<View>(R.id.btn_confirm_add).performClick()
        confirm()
        AppTest.waitFor("bound") { AppTest.texts(screen).containsAll(listOf("我的银行卡", "中国建设银行", "借记卡")) }
        val card = Backend.read { it.mine.bankCards.single() }
        // The new card belongs to user 1, and its bank and card type come from the stub's reading
        // of the photo.
        assertEquals(listOf(1L, "中国建设银行", "6217000010012345678", "借记卡"), listOf(card.userId, card.bankName, card.cardNumber, card.cardType))
    }
}
