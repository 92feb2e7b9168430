/*
 * Collects each string result into a WaybillDetailResultCollector whose callback hands the result
 * to ReloadingWebOpener and runs it at once.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class WaybillDetailActivityLaunchAndCollectDefault8Collect(
    private val flow: MutableSharedFlow<ApiResult<String>>,
    private val activity: WaybillDetailActivity,
) {
    public suspend fun collectIn(scope: CoroutineScope) {
        // Collecting a SharedFlow never completes on its own, so this call suspends until the
        // scope is cancelled.
        flow.collect(
            collector = WaybillDetailResultCollector(flow, scope, activity) {
                ReloadingWebOpener(this, it)()
            }
        )
    }
}
