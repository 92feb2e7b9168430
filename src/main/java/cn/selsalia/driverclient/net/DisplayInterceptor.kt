/*
 * Before five named Retrofit service methods run, this interceptor fetches the display state and
 * stores its ysFlag in MMKV under key_is_display_state. It then passes the request on. The method
 * name is read from the request's Retrofit Invocation tag, so requests without that tag skip the
 * fetch. The fetch runs in a coroutine on the shared scope, while the calling thread spins until
 * that job is cancelled.
 */
package cn.selsalia.driverclient.net

import com.tencent.mmkv.MMKV

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import okhttp3.Interceptor
import okhttp3.Response

import retrofit2.Invocation

class DisplayInterceptor : Interceptor {
    private val driverWaybillList = "getWaybillPage"
    private val waybillInfo = "getWaybillInfo"
    private val getOrderDetail = "getOrderDetail"
    private val getPersonalIdentity = "getPersonalIdentity"
    private val logoutCheck="logoutCheck"
    /**
     * SupervisorJob keeps a failed fetch from cancelling the scope, so later requests can still
     * launch on it.
     */
    val scope = CoroutineScope(SupervisorJob())
    override fun intercept(chain: Interceptor.Chain): Response {
        //对指定接口，先同步拉取展示状态并存入MMKV，再继续请求
        val request = chain.request()
        val invocation: Invocation? =request.tag(Invocation::class.java)
        val method: String? =invocation?.method()?.name
        if (method ==driverWaybillList || method==waybillInfo || method == getOrderDetail||method ==getPersonalIdentity||method==logoutCheck ) {
            val job1 = scope.launch {
                RemoteDataSource.getDisplayState()
                    .collect {
                        // If data or ysFlag is missing, false is stored.
                        MMKV.defaultMMKV().encode("key_is_display_state", it.data?.ysFlag ?: false)
                        // Cancelling after the first value ends the collection and makes
                        // isCancelled true, which is what releases the waiting request thread.
                        this@launch.cancel()
                    }
            }
            while(job1.isCancelled.not()){}

        }
            return try {
                  chain.proceed(request)
            } catch (e: Exception) {
                throw e
            }
    }
}
