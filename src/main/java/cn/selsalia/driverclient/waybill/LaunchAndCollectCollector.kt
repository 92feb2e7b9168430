/*
 * Collects waybill detail results for WaybillDetailActivity, hiding its loading indicator and
 * passing each ApiResult to a WaybillDetailInfoUpdate handler.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class LaunchAndCollectCollector<T>(
    private val flow: MutableSharedFlow<Any?>,
    private val scope: CoroutineScope,
    private val activity: WaybillDetailActivity
): FlowCollector<Any?> {
    /**
     * If the replay cache is not empty, the newest cached result is handled in place of the
     * emitted value.
     */
    override suspend fun emit(value: Any?) {
        //有缓存时处理最后一条缓存结果，并清空缓存
        if(flow.replayCache.isNotEmpty()){
            val repeatsItem = flow.replayCache.last() as ApiResult<WaybillInfo>
            activity.hideLoading()
            repeatsItem.handleResult(
                WaybillDetailInfoUpdate(
                    activity,
                    repeatsItem
                )
            )
            // Resetting the cache keeps a collector started after a lifecycle restart from
            // receiving this result again.
            flow.resetReplayCache()
        }else{
            // A null or non-ApiResult value makes this cast throw.
            val repeatsItem = value as ApiResult<WaybillInfo>
            activity.hideLoading()
            repeatsItem.handleResult(
                WaybillDetailInfoUpdate(
                    activity,
                    repeatsItem
                )
            )
        }
    }
}
