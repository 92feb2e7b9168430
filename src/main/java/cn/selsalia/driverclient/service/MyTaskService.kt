/*
 * A sticky background service. While the user is logged in, it polls the server for exception
 * reminders and broadcasts each one as a "SHOW_DIALOG_ACTION" intent with a "content" extra. A
 * Handler timer first fires 10 seconds after the first start and then repeats every minute.
 * onDestroy removes the pending callback and cancels the coroutine scope.
 */
package cn.selsalia.driverclient.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.util.Log
import androidx.appcompat.app.AlertDialog
import cn.selsalia.driverclient.base.BaseApplication
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.utils.UserAccountUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MyTaskService : Service() {
    /**
     * The no-argument Handler binds to the looper of the creating thread, so the runnable runs on
     * that thread.
     */
    private val handler = Handler()
    private var runnable: Runnable? = null
    private val scope = CoroutineScope(SupervisorJob())
    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The null check keeps repeated start commands from scheduling a second timer.
        if (runnable == null) setupTimer()
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        runnable?.let {
            handler.removeCallbacks(it)
        }
        // Cancelling stops queries that are still in flight. This scope cannot launch again after
        // this.
        scope.cancel()
    }

    // Polls exception reminders every minute and broadcasts each one
    private fun setupTimer(){
        runnable = object :Runnable{
            override fun run() {
                Log.e("MyTaskService", "run: 执行查询异常提醒任务！", )
                // Login is checked on every tick. When logged out, the tick does nothing except
                // reschedule.
                if (UserAccountUtil.isLogin()) {
                    scope.launch {
                        RemoteDataSource.queryExceptionReminder().collect {
                            // Only responses with code 0 are broadcast. Any other code is dropped
                            // without notice.
                            if (it.code == 0) {
                                Log.e("MyTaskService", "run: $it", )
                                // A null content or createTime becomes an empty string, so the
                                // time label always sits between the two parts.
                                it.data?.forEach { it ->
                                    val remindContent: String =
                                        (it.content ?: "")+" 时间："+(it.createTime?: "")
                                    Log.e("MyTaskService", "run: $remindContent", )
                                    val intent = Intent("SHOW_DIALOG_ACTION")
                                    intent.putExtra("content", remindContent)
                                    sendBroadcast(intent)
                                }
                            }
                        }
                    }
                }
                // Rescheduling sits outside the login check, so polling continues every 60000 ms
                // regardless of login state.
                handler.postDelayed(this, 1000 * 60)
            }
        }
        handler.postDelayed(runnable!!,1000 * 10)
    }
    private fun showRemindDialog(content: String) {
        // The dialog needs the current activity's context. It is skipped when there is no activity
        // or the content is empty.
        val activity = BaseApplication.getApplication().currentActivityRef?.get()
        val context = activity?.baseContext
        if (content.isNotEmpty() && context != null) {
            AlertDialog.Builder(context)
                .setTitle("异常提醒")
                .setMessage(content)
                .setPositiveButton("确定", null)
                .show()
        }
    }
    /**
     * Binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder?  = null

}
