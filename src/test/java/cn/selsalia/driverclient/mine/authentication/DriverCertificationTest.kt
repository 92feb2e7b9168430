/*
 * Robolectric tests that drive the real-name and driver-certification screens as a user would,
 * against the stub backend. Each test starts as driver 1 with no driver certificate, then seeds
 * identity or certificate rows through Backend.read as it needs. It opens a screen with the same
 * intent extras the app passes and picks pictures through Pictures. Before it clicks on, it waits
 * for what recognition fills in, then checks the toasts, the finishing screens and the rows stored
 * in the backend. Activity results are handed back by hand, because Robolectric does not pass them
 * between activities.
 */
package cn.selsalia.driverclient.mine.authentication

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.bean.UserInfo
import androidx.fragment.app.Fragment
import cn.selsalia.driverclient.mine.mycar.CarDetailFragment
import cn.selsalia.driverclient.mine.mycar.ConfirmInfoFragment
import cn.selsalia.driverclient.mine.mycar.MyCarActivity
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.order.OrderDetailActivity
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.view.ItemInformationView
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.backend.DriverCert

@RunWith(RobolectricTestRunner::class)
class DriverCertificationTest {
    @Before
    fun setUp() {
        // The stub backend is set up first, then the login and the cached user. Driver 1's
        // certificate is removed last, so a test has one only if it adds one itself.
        AppTest.backend()
        AppTest.loginAsDriver()
        AppTest.mmkv.encode("key_user_info", UserInfo(1, "13800000000"))
        Backend.read { s -> s.driverCerts.removeIf { it.driverId == 1L } } // not certified yet
    }

    /**
     * Marks every identity row as status 1. Tests that go on to driver certification call this
     * first, because driverCertification waits for the real-name button to read 下一步.
     */
    private fun verifyIdentity() = Backend.read { s -> s.identities.replaceAll { it.copy(status = 1) } }

    /**
     * Seeds a rejected certificate (status 1, with a failReason) whose driving licence ends in
     * 2032. The resubmission test expects status 0 and a null failReason once it is sent again,
     * and the detail test expects 审核驳回： followed by the failReason.
     */
    private fun rejectedCertification() = Backend.read { s ->
        s.driverCerts += DriverCert(
            1, "110101199003071233", "A2", "2012-06-01", "2016-06-01", "2032-06-01", "北京市公安局交通管理局",
            "files/dl.jpg", status = 1, failReason = "驾驶证照片不清晰", firstReview = 0,
        )
    }

    // The real-name screen as Mine opens it for 个人信息, on to driver certification (下一步).
    private fun driverCertification(): DriverAuthenticationActivity {
        val intent = Intent(AppTest.app, AuthenticationActivity::class.java)
            .putExtra("key_title_name", "个人信息").putExtra("key_only_identity_auth", false)
        // setup() takes the activity through create, start and resume, so the identity request
        // starts here.
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        // The button shows 下一步 only once the identity has loaded, so clicking earlier would not
        // move on to driver certification.
        AppTest.waitFor("identity loaded") { auth.binding.btnCertification.text == "下一步" }
        auth.binding.btnCertification.performClick()
        // AppTest.next() is typed by this function's return type, so it yields the
        // DriverAuthenticationActivity that the click started.
        return AppTest.next()
    }

    @Test
    fun aNewDriverCertifiesWithTheDrivingLicencePicture() {
        verifyIdentity()
        val page = driverCertification()
        Pictures.pick(page, page.binding.cpvDriver, "driver-licence.jpg")
        // The authority is filled in by recognising the picked picture, so submitting before it
        // appears would send an incomplete request.
        AppTest.waitFor("licence read") { page.binding.itemDriverAuthority.content == "北京市公安局交通管理局" }
        page.binding.btnSubmit.performClick()
        val car = AppTest.next<MyCarActivity>()
        // This path submits the driver from MyCarActivity without adding a truck.
        car.findViewById<View>(R.id.btn_driver_submit).performClick()
        AppTest.waitFor("driver created") { Backend.read { s -> s.driverCerts.any { it.driverId == 1L } } }
        val cert = Backend.read { s -> s.driverCerts.single { it.driverId == 1L } }
        // The seeded setup holds no certificate for driver 1, so these values (type A2, end
        // 2028-06-01, status 0) come from the stub's reading of the picture and from the create
        // request.
        assertEquals(listOf<Any?>(1L, "A2", "2028-06-01", 0), listOf(cert.driverId, cert.driverLicenseType, cert.driverLicenseDateEnd, cert.status))
        Pictures.confirm() // 知道了 on the reminder to upload a qualification
        assertTrue(AppTest.toasts().contains("创建司机成功"))
        assertTrue(car.isFinishing)
        // Robolectric does not deliver MyCarActivity's result on its own. The page only finishes
        // once the request it started gets the car screen's result code and intent back.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, shadowOf(car).resultCode, shadowOf(car).resultIntent)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aNewDriverCertifiesWithALightTruckAdded() {
        verifyIdentity()
        // Seeds the dictionary rows that the confirm page's selection dialogs list. Without them,
        // choose() would find no 黄色, 4.2米 or 厢式 row.
        Pictures.dictionaries()
        val page = driverCertification()
        Pictures.pick(page, page.binding.cpvDriver, "driver-licence.jpg")
        AppTest.waitFor("licence read") { page.binding.itemDriverAuthority.content == "北京市公安局交通管理局" }
        page.binding.btnSubmit.performClick()
        val car = AppTest.next<MyCarActivity>()
        val detail = car.page<CarDetailFragment>()
        assertTrue(AppTest.texts(detail.binding.titleViewCarDetail).contains("新增车辆"))
        Pictures.pick(car, detail.binding.cpvDrivingLicenseFirst, "truck-front.jpg")
        // The front of the vehicle licence yields the plate number and the back yields the gross
        // mass (grosssMass). Each is awaited before the next step.
        AppTest.waitFor("front read") { car.trunkDetailInfo.number == "京D30001" }
        Pictures.pick(car, detail.binding.cpvDrivingLicenseSecond, "truck-back.jpg")
        AppTest.waitFor("back read") { car.trunkDetailInfo.grosssMass == 4200 }
        detail.binding.btnCarDetailNext.performClick()
        val rows = car.page<ConfirmInfoFragment>().binding.rvConfirmInfo
        // Each row's arrow opens a selection dialog. Choosing a label stores the value that the
        // dictionary gives it, so 黄色 gives "1", 厢式 gives "1" and 4.2米 gives "4.2".
        listOf("车牌颜色" to "黄色", "车长（米）" to "4.2米", "车型" to "厢式").forEach { (row, choice) ->
            Pictures.clickRow(rows, row, R.id.iv_item_info_right_arrow)
            Pictures.choose(choice)
        }
        car.page<ConfirmInfoFragment>().binding.btnConfirmSubmit.performClick()
        AppTest.waitFor("driver and truck stored") { car.isFinishing }
        assertTrue(AppTest.toasts().contains("添加司机信息成功"))
        // The truck is found through the trunkId on driver 1's certificate. single() fails if the
        // submit stored no truck or more than one.
        val trunk = Backend.read { s -> s.driverCerts.single { it.driverId == 1L }.trunkId.let { id -> s.trunks.single { it.id == id } } }
        // Colour 1, model 1 and length 4.2 are the dictionary values of the three choices made
        // above.
        assertEquals(listOf<Any?>("京D30001", 1, 1, 4.2), listOf(trunk.number, trunk.licence.color, trunk.licence.model, trunk.licence.boardLength))
    }

    /**
     * Navigation inside MyCarActivity's nav host is asynchronous. The helper waits until the
     * host's primary navigation fragment is of type T and only then casts it.
     */
    private inline fun <reified T : Fragment> MyCarActivity.page(): T {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_myCar)!!
        AppTest.waitFor(T::class.java.simpleName) { host.childFragmentManager.primaryNavigationFragment is T }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    @Test
    fun aRejectedCertificationIsCorrectedAndSubmittedAgain() {
        verifyIdentity()
        rejectedCertification()
        val page = driverCertification()
        // With a rejected certificate present, the screen opens in resubmission mode with the
        // button reading 提交.
        assertEquals("提交", page.binding.btnSubmit.text)
        Pictures.pick(page, page.binding.cpvDriver, "driver-licence.jpg")
        // The seeded authority is the same text that recognition produces, so this waits on the
        // request's licence URL instead of the authority field.
        AppTest.waitFor("licence read") { page.mDriverInfoRequest.driverLicenseUrl!!.endsWith("/driver-licence.jpg") }
        Pictures.pick(page, page.binding.cpvQualification, "qualification.jpg")
        AppTest.waitFor("qualification read") { page.binding.itemQualificationTo.content == "2029-09-30" }
        page.binding.btnSubmit.performClick()
        AppTest.waitFor("updated") { page.isFinishing }
        val cert = Backend.read { s -> s.driverCerts.single { it.driverId == 1L } }
        // Resubmitting resets the status to 0, clears the failReason and stores the end date read
        // from the new qualification picture.
        assertEquals(listOf<Any?>(0, null, "2029-09-30"), listOf(cert.status, cert.failReason, cert.qualificationLicenseDateEnd))
        assertTrue(cert.driverLicenseUrl!!.endsWith("/driver-licence.jpg") && cert.qualificationLicenseUrl!!.endsWith("/qualification.jpg"))
    }

    @Test
    fun anExpiredDrivingLicenceStaysRefusedWhenAValidQualificationDateIsPicked() {
        verifyIdentity()
        Backend.read { s ->
            s.driverCerts += DriverCert(
                1, "110101199003071233", "A2", "2012-06-01", "2016-06-01", "2022-06-01", "北京市公安局交通管理局",
                "files/dl.jpg", status = 1, failReason = "驾驶证已过期", firstReview = 0,
            )
        }
        val page = driverCertification()
        assertFalse(page.binding.btnSubmit.isEnabled)
        Pictures.pick(page, page.binding.cpvQualification, "qualification.jpg")
        AppTest.waitFor("qualification read") { page.binding.itemQualificationTo.content == "2029-09-30" }
        // Opening the date picker from the row's arrow and confirming the same date repeats the
        // date choice. The check below shows that a valid qualification does not re-enable submit.
        page.binding.itemQualificationTo.findViewById<View>(R.id.iv_item_info_right_arrow).performClick()
        Pictures.confirmDate()
        assertFalse(page.binding.btnSubmit.isEnabled)
    }

    @Test
    fun theCertificationDetailShowsTheRejectionAndModifyLeadsToTheRealNameScreen() {
        verifyIdentity()
        rejectedCertification()
        // The same combined identity and driver info that Mine passes on is read from the flow's
        // last emission. data!! fails the test if the request returned no data.
        val info = runBlocking { RemoteDataSource.getIdentityAndDriverInfo().last().data!! } // as Mine loads it
        val intent = Intent(AppTest.app, DriverAuthDetailActivity::class.java)
            .putExtra("key_identity_and_driver_info", info).putExtra("key_title_name", "个人信息")
        val detail = Robolectric.buildActivity(DriverAuthDetailActivity::class.java, intent).setup().get()
        assertEquals("审核驳回：驾驶证照片不清晰", detail.binding.tvDriverAuthState.text.toString())
        // Modify goes back to AuthenticationActivity with the title it was given. Because the
        // identity is verified, that screen offers 下一步 again.
        detail.binding.btnChangeAuth.performClick()
        val auth = AppTest.next<AuthenticationActivity>()
        assertTrue(AppTest.texts(auth.binding.titleViewAuthentication).contains("个人信息"))
        assertEquals("下一步", auth.binding.btnCertification.text)
    }

    @Test
    fun anExpiredIdCardIsRefused() {
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        AppTest.waitFor("identity loaded") { auth.binding.itemDriverName.content == "张伟" }
        Pictures.pick(auth, auth.binding.cpvIdentityFront, "id-front.jpg")
        AppTest.waitFor("front read") { auth.binding.itemAddress.content == "北京市东城区东四大街1号" }
        Pictures.pick(auth, auth.binding.cpvIdentityBack, "id-back-expired.jpg")
        // The back of the card yields a valid-to date of 2016-03-07. That date raises the refusal
        // toast and leaves the certification button disabled.
        AppTest.waitFor("back read") { auth.binding.itemValidTo.content == "2016-03-07" }
        assertTrue(AppTest.toasts().contains("身份证已过期，不能添加，请上传最新的证件"))
        assertFalse(auth.binding.btnCertification.isEnabled)
    }

    @Test
    fun anUnauthenticatedDriverIsSentFromARobOrderToAuthentication() {
        // An order of type 1, opened from its detail screen. Since setUp verifies neither identity
        // nor driver, grabbing it should be gated.
        val intent = Intent(AppTest.app, OrderDetailActivity::class.java).putExtra("key_order_info", OrderInfo(id = 102, type = 1))
        val order = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        AppTest.waitFor("order detail") { order.findViewById<TextView>(R.id.tv_waybill_number).text == "订单号DD20261201002" }
        order.findViewById<View>(R.id.btn_ok).performClick()
        // The gate dialog appears only after a request, so the test waits for the latest dialog to
        // show the refusal text before confirming it.
        AppTest.waitFor("gate") { ShadowDialog.getLatestDialog()?.let { AppTest.texts(it.window!!.decorView).contains("实名认证和身份认证均未认证，无法抢单，请先认证。") } == true }
        Pictures.confirm()
        val auth = AppTest.next<AuthenticationActivity>()
        assertTrue(AppTest.texts(auth.binding.titleViewAuthentication).contains("个人信息"))
        AppTest.waitFor("identity loaded") { auth.findViewById<ItemInformationView>(R.id.item_driver_name).content == "张伟" }
    }
}
