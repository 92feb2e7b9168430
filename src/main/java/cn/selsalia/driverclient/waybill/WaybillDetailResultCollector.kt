/*
 * Turns each API result from a shared flow into activity updates: the loading indicator is hidden
 * first, then handleResult gets the result with a callback that applies the handler to the
 * activity, and any replayed value wins.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class WaybillDetailResultCollector<T>(
	private val flow: MutableSharedFlow<ApiResult<T>>,
	private val scope: CoroutineScope,
	private val activity: WaybillDetailActivity,
	private val dealtWithResult: WaybillDetailActivity.(ApiResult<T>) -> Unit
) : FlowCollector<ApiResult<T>>
{
	override suspend fun emit(value : ApiResult<T>)
	{
		// Prefer the latest replayed result, then clear the cache so it is not handled again
		if (flow.replayCache.isNotEmpty())
		{
			val result = flow.replayCache.last()
			activity.hideLoading()
			result.handleResult({ activity.dealtWithResult(result) })
			// Without this reset, the next resubscription after a lifecycle restart would replay
			// and handle the same result again.
			flow.resetReplayCache()
		}
		else
		{
			// With an empty replay cache, for example a flow built with no replay, the emitted
			// value is handled directly.
			val result = value
			activity.hideLoading()
			result.handleResult({ activity.dealtWithResult(result) })
		}
	}
}
