/*
 * Tests RemoteDataSource calls directly against the test Backend, each taking the first value of
 * the returned flow inside runBlocking. The session token is kept in MMKV under KEYTOKEN. The
 * tests cover a success, a non-zero code, a stale token that logs the user out, and a server that
 * does not answer.
 */
package cn.selsalia.driverclient.net

import android.app.Application
import org.robolectric.RuntimeEnvironment
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.base.ApiStatus
import cn.selsalia.driverclient.login.LoginActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import java.net.URI

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteDataSourceTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MMKV.initialize(app)
        // also hands utilcode this test's application: it keeps the last test's, with that test's
        // activities, and would start the login screen from those
        AppTest.backend()
        // Logs in as this phone number and stores the token, so every call runs as that user
        // unless a test overwrites it.
        MMKV.defaultMMKV().encode("KEYTOKEN", Backend.loginAs("13800000000"))
    }

    @Test
    fun callGivesTheStandInsData() {
        val result = runBlocking { RemoteDataSource.getUserInfo().first() }
        assertEquals(ApiStatus.SUCCESS, result.status)
        assertEquals("13800000000", result.data?.mobile)
    }

    @Test
    fun nonZeroCodeGivesErrorWithItsMessage() {
        // The wrong password is expected to come back as ERROR, with the response's code 400 and
        // its message.
        val result = runBlocking { RemoteDataSource.checkPayPassword("111111").first() }
        assertEquals(ApiStatus.ERROR, result.status)
        assertEquals(400, result.code)
        assertEquals("支付密码错误", result.message)
    }

    @Test
    fun identityCallFirstStoresTheDisplayState() {
        // The flag is set to false first, so reading true afterwards shows the identity call wrote
        // it.
        MMKV.defaultMMKV().encode("key_is_display_state", false)
        val result = runBlocking { RemoteDataSource.getPersonalIdentity(1).first() }
        assertEquals("张伟", result.data?.name)
        assertTrue(MMKV.defaultMMKV().decodeBool("key_is_display_state"))
    }

    @Test
    fun staleTokenLogsTheUserOut() {
        MMKV.defaultMMKV().encode("KEYTOKEN", "stale")
        val result = runBlocking { RemoteDataSource.getUserInfo().first() }
        assertEquals(ApiStatus.ERROR, result.status)
        assertEquals(401, result.code)
        // The token should be overwritten with an empty string, and the login screen started.
        assertEquals("", MMKV.defaultMMKV().decodeString("KEYTOKEN", null))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun deadServerGivesErrorWithCodeMinusOne() {
        // Backend.start returns an address; its port is kept so the Backend can be restarted at
        // the same place.
        val port = URI(Backend.start()).port
        Backend.stop()
        try {
            val result = runBlocking { RemoteDataSource.getUserInfo().first() }
            assertEquals(ApiStatus.ERROR, result.status)
            // With no server answering, the call should give ERROR with code -1.
            assertEquals(-1, result.code)
        } finally {
            // Restarts the Backend in finally, so later tests find it on the same port even if an
            // assertion here fails.
            Backend.start(port)
        }
    }
}
