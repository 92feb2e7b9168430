/*
 * Sends driver location points to the server and schedules their periodic upload while a waybill
 * is in progress. startLocation posts one point on a long-lived coroutine scope and only logs the
 * reply. startReportLocationWorker first registers the Cactus keep-alive notification, then
 * enqueues ReportLocationWork to run every 15 minutes. stopReportLocationWorker cancels the work
 * and unregisters keep-alive. Every Android call uses the application context from
 * BaseApplication, not a caller's context.
 */
package cn.selsalia.driverclient.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import cn.selsalia.driverclient.HomePageActivity
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseApplication
import cn.selsalia.driverclient.mine.home.bean.ReportLocationRequestBody
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import com.blankj.utilcode.util.LogUtils
import com.gyf.cactus.Cactus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ReportLocationUtil {

    val TAG: String = this::class.java.simpleName

    /**
     * The SupervisorJob means one failed report does not cancel the scope for later ones. The
     * scope is never cancelled, so uploads outlive whoever started them.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * 上报运单的一个 [type] 位置点（如装车打卡时的位置），[time] 为打点时间
     */
    fun startLocation(time: String, type: LocationTypeEnum, waybillInfo: WaybillInfo?, lat: Double, lng: Double) {
        // Without a waybill or its number, nothing is logged or sent.
        val waybillNo = waybillInfo?.number ?: return
        LogUtils.aTag(TAG, "$time 上报${type.typeName} $waybillNo lat:$lat lng:$lng")
        val body = ReportLocationRequestBody("", lat, lng, waybillNo = waybillNo, type = type.type)
        // Fire-and-forget: the caller does not wait, and the result is only logged.
        scope.launch {
            RemoteDataSource.reportDriverLocation(body).collect {
                LogUtils.aTag(TAG, "${type.typeName}上报结果：${it.status} ${it.message}")
            }
        }
    }

    /**
     *开启上报定位的worker定时执行，名称：report_location
     */
    fun startReportLocationWorker(pContext:Context){
        LogUtils.aTag(TAG,"开启保活服务")
        //开启保活服务
        startKeepAlive()

        // Work runs only with a connected network; charging and battery level do not hold it back.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresCharging(false)
            .setRequiresBatteryNotLow(false)
            .build()

        //15分钟 定时上报
        val workRequest = PeriodicWorkRequestBuilder<ReportLocationWork>(
            15,
            TimeUnit.MINUTES
        ).setConstraints(constraints).build()
        LogUtils.aTag(TAG,"调用开启上报worker")
        // REPLACE cancels any existing "report_location" work and restarts the 15-minute period,
        // so repeated calls never stack workers.
        WorkManager.getInstance(BaseApplication.getApplication()).enqueueUniquePeriodicWork("report_location", ExistingPeriodicWorkPolicy.REPLACE,workRequest)

    }

    /**
     * 开启保活服务
     */
    fun startKeepAlive() {
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there and FLAG_UPDATE_CURRENT on older versions.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Handed to Cactus below; it opens HomePageActivity in a new task.
        val pendingIntent = PendingIntent.getActivity(BaseApplication.getApplication(), 0, Intent().apply {
            setClass(BaseApplication.getApplication(), HomePageActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }, flag)

        // The music interval is 1 * 60 * 1000 = 60000 ms, one minute.
        Cactus.getInstance()
            .setPendingIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setTitle("安行司机端运行中")
            .setContent("为您的运输保驾护航")
            .isDebug(true)
            .setBackgroundMusicEnabled(true)
            .setMusicInterval(1 * 60 * 1000L)
            .hideNotificationAfterO(true)
            .register(BaseApplication.getApplication())
    }

    /**
     * 关闭保活服务
     */
    fun stopKeepAlive() {
        Cactus.getInstance().unregister(BaseApplication.getApplication())
    }

    /**
     *取消所有worker，并关闭保活服务
     */
    fun stopReportLocationWorker(){
        // cancelAllWork cancels every WorkManager job of the app, not only "report_location".
        WorkManager.getInstance(BaseApplication.getApplication()).cancelAllWork()
        //关闭保活服务
        stopKeepAlive()
    }
}
