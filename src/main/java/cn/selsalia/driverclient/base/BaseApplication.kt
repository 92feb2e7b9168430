/*
 * Sets up app-wide SDKs at startup and tracks whether the app is in the foreground through its own
 * activity lifecycle callbacks. Location, crash reporting and push data collection are only
 * enabled when the stored agreement flag is true. A static counter of started activities marks the
 * switch to the foreground: the first start with a stored token resumes the long connection on
 * Android versions before S and starts MyTaskService. When the last activity stops, the service is
 * stopped. The companion helpers read the instance saved in attachBaseContext, so they need that
 * to have run first.
 */
package cn.selsalia.driverclient.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.work.Configuration
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.selsalia.driverclient.help.EnvHelper
import cn.selsalia.driverclient.help.WebViewHelper
import cn.selsalia.driverclient.service.MyTaskService
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.LogUtils
import com.farsunset.cim.sdk.android.CIMPushManager
import com.hdgq.locationlib.LocationOpenApi
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import me.jessyan.autosize.AutoSizeConfig

class BaseApplication : Application(), CameraXConfig.Provider, Configuration.Provider,
    Application.ActivityLifecycleCallbacks {
    /**
     * Points to the most recently resumed activity until that activity pauses; the weak reference
     * does not keep a finished activity in memory.
     */
    var currentActivityRef: WeakReference<Activity>? = null

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Assigned before onCreate because getApplication and the companion init helpers read this
        // lateinit field, and reading it unset throws.
        application = this
    }

    override fun onCreate() {
        super.onCreate()
        EnvHelper.setEnvironment(3)
        // MMKV must be initialised before the agreement flag is read below and before the
        // lifecycle callbacks read the token.
        MMKV.initialize(this)
        WebViewHelper.initCacheWebView(this)
        AutoSizeConfig.getInstance().isExcludeFontScale = true
        //初始化极光推送
        initJPush()
        //同意协议后初始化高德定位SDK和Bugly
        if(MMKV.defaultMMKV().decodeBool("key_is_agreement")){
            // If the flag was never stored, decodeBool returns false, so on a first launch these
            // three calls are skipped.
            initAMap()
            initBugly()
            authJPush()
        }
        // From here on, every activity start and stop updates activeCounter.
        registerActivityLifecycleCallbacks(this)
        initSmartRefresh()
    }

    private fun initSmartRefresh() {
        // These are static defaults, so every SmartRefreshLayout created later gets a
        // ClassicsHeader and ClassicsFooter unless it sets its own; the layout argument is unused.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            //指定为经典Header
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            //指定为经典Footer
            ClassicsFooter(context)
        }
    }

    //只使用后置摄像头，设置输出日志level
    override fun getCameraXConfig(): CameraXConfig {
        // The limiter restricts CameraX to cameras that match the back selector, so the front
        // camera is not available to the app.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setAvailableCamerasLimiter(CameraSelector.DEFAULT_BACK_CAMERA)
            .setMinimumLoggingLevel(Log.ERROR).build()
    }

    // WorkManager initialises itself on first use from this configuration (report_location).
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    /**
     * The check runs before the increment, so the reconnect and the service start fire only when
     * the count goes from 0 to 1, not from 1 to 2. Without a token they are skipped, but the count
     * still rises.
     */
    override fun onActivityStarted(activity: Activity) {

        //前台计时器+1
        if (activeCounter.get() <= 0 && MMKV.defaultMMKV()
                .decodeString("KEYTOKEN") != null
        ) {
            //进入前台 重启长连接
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                CIMPushManager.resume(applicationContext)
            }
            startMyTaskService()
        }
        activeCounter.andIncrement
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference<Activity>(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        //暂停的是当前Activity时清除引用
        if (currentActivityRef != null && currentActivityRef?.get() == activity) {
            // The reference is cleared only when the paused activity is still the one held, so a
            // late pause from an older activity does not drop a newer reference.
            currentActivityRef?.clear()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        //前台计时器-1
        activeCounter.decrementAndGet()
        // The count is decremented first, so this check sees the new value; for example, going
        // from 1 to 0 stops the service.
        if (activeCounter.get() <= 0) {
            stopMyTaskService()
        }
    }

    fun startMyTaskService() {
        startService(Intent(this, MyTaskService::class.java))
    }

    fun stopMyTaskService() {
        stopService(Intent(this, MyTaskService::class.java))
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        /**
         * The single instance set in attachBaseContext; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var application: BaseApplication
        /**
         * Counts activities between onActivityStarted and onActivityStopped; it is atomic and
         * lives in the companion, so it is shared by the whole process.
         */
        private val activeCounter = AtomicInteger()

        @JvmStatic
        fun getApplication(): BaseApplication {
            return application
        }

        fun initAMap() {
            // Privacy display and consent are reported to AMap before LocationOpenApi.init. In
            // onCreate this runs only when the agreement flag is set.
            AMapLocationClient.updatePrivacyShow(application, true, true)
            AMapLocationClient.updatePrivacyAgree(application, true)
            LocationOpenApi.init(application)
        }

        fun initJPush() {
            //初始化极光推送
            JPushInterface.setDebugMode(true)
            // Collection authorisation is set to false before init; authJPush later switches it to
            // true once the agreement is stored.
            JCollectionAuth.setAuth(application, false)
            JPushInterface.init(application)
        }

        fun authJPush() {
            JCollectionAuth.setAuth(application, true)
        }

        fun initBugly() {
            LogUtils.getConfig().setLog2FileSwitch(true)
            CrashReport.initCrashReport(getApplication(), "YOUR_BUGLY_APP_ID", false)
        }

        const val NOTIFICATION_CHANNEL_ID = "NEW_MESSAGE_NOTIFICATION"
        const val NOTIFICATION_CHANNEL_NAME = "新消息通知"
    }

}
