/*
 * Runs a wrapped service call and emits exactly one ApiResult to the collector: errors for a
 * thrown exception, a 401 or 402 code, or any other non-zero code, checked in that order, and
 * success only for code 0.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.ApiStatus
import cn.selsalia.driverclient.utils.UserAccountUtil
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将网络请求的数据response 转换为 Flow<ApiResult<T>>
 * 异常处理
 * 业务状态码转换
 */
internal class Data2FlowBlock<T>(val block: suspend () -> BaseResponse<T>) :suspend (FlowCollector<ApiResult<T>>) -> Unit{
    override suspend fun invoke(collector: FlowCollector<ApiResult<T>>) {
        val response: BaseResponse<T>
        try {
            response = block()
        } catch (e: Throwable) {
            LogUtils.e("HttpLog","data2Flow error: ${e.stackTraceToString()}")
            //本地请求异常
            collector.emit(ApiResult(ApiStatus.ERROR, null, -1, e.message ?: ""))
            return
        }

        // Checked before the generic non-zero branch so these codes also log the account out.
        if (response.code == 401||response.code==402) /*登录已过期*/ {
            /**
             * 登出账号
             * Log out the current account
             *
             */
            UserAccountUtil.logoutOrOffline()
            collector.emit(ApiResult(ApiStatus.ERROR, null, response.code, "登录已过期，请重新登录"))
            return
        }
        if (response.code != 0) {
            collector.emit(ApiResult(ApiStatus.ERROR, null, response.code, response.msg))
            return
        }
        collector.emit(ApiResult(ApiStatus.SUCCESS, response.data, message = response.msg))
    }
}
