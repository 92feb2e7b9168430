package cn.selsalia.driverclient.service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils

/**
 * 大数据平台的上报由 ReportLocationForegroundService 承担：开启它，已在运行时它重新查询运单继续上报。
 */
object BigDataServiceUtil {

    /**
     * 已有后台定位权限：继续上报
     */
    fun resumeBigDataService(context: Context, threadName: String) {
        startService(context, threadName, null)
    }

    /**
     * 没有后台定位权限：上报服务的前台通知显示 [content]
     */
    fun restartDataService(context: Context, content: String, threadName: String) {
        startService(context, threadName, content)
    }

    private fun startService(context: Context, threadName: String, content: String?) {
        LogUtils.aTag(ReportLocationUtil.TAG, "开启大数据平台上报：$threadName")
        val intent = Intent(context, ReportLocationForegroundService::class.java)
        content?.let { intent.putExtra("key_notification_content", it) }
        ContextCompat.startForegroundService(context, intent)
    }
}
