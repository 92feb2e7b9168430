/*
 * Checks that bringing a screen to the foreground resumes the CIM push connection only below
 * Android 12. startScreenOn creates CommonWebViewActivity and fakes Build.VERSION.SDK_INT only
 * while start() runs. It restores the real value in finally, so the faked level cannot leak past
 * the call. CIMPushManager is mocked statically for the whole test, and its resume calls are
 * verified after each start.
 */
package cn.selsalia.driverclient.push

import android.os.Build
import cn.selsalia.driverclient.AppTest
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import com.farsunset.cim.sdk.android.CIMPushManager
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.never
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CimConnectionTest {
    private fun startScreenOn(sdk: Int) {
        val screen = Robolectric.buildActivity(CommonWebViewActivity::class.java).create()
        val real = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try {
            screen.start()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", real)
        }
        screen.stop()
    }

    @Test
    fun theConnectionResumesOnComingToTheForegroundOnlyBelowAndroid12() {
        AppTest.backend()
        AppTest.loginAsDriver()
        mockStatic(CIMPushManager::class.java).use { cim ->
            startScreenOn(Build.VERSION_CODES.S)
            cim.verify({ CIMPushManager.resume(any()) }, never())
            startScreenOn(Build.VERSION_CODES.R)
            cim.verify { CIMPushManager.resume(any()) }
        }
    }
}
