/*
 * Feeds every value from the result flow to the collector, which receives the same flow so it can
 * read and clear its replay cache.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class WaybillDetailActivityLaunchAndCollectDefault9Collect(
    private val flow: MutableSharedFlow<ApiResult<*>>,
    private val activity: WaybillDetailActivity,
) {
    public suspend fun collectIn(scope: CoroutineScope) {
        // This suspends until the repeatOnLifecycle scope is cancelled, because a SharedFlow never
        // completes.
        flow.collect(
            collector = WaybillDetailActivityLaunchAndCollectDefault9Collector(
                flow = flow,
                scope = scope,
                activity = activity
            )
        )
    }
}
