/*
 * Collects modify-truck results through a reusable FlowCollector. While the view lifecycle is at
 * least minActiveState, each result hides the loading indicator and goes to handleResult with a
 * ConfirmInfoModifyCarSuccess handler. collectUpdateTrunkResult opens a coroutineScope, builds the
 * collector with it, and suspends until the collection ends.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class LaunchAndCollectInFragmentHidingCollector(
    private val flow: MutableSharedFlow<ApiResult<Boolean>>, private val scope: CoroutineScope,
    private val fragment: ConfirmInfoFragment
) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        if (flow.replayCache.isNotEmpty()) {
            /*缓存中有值时只处理最新的一个值，处理后清空缓存*/
            val job = flow.replayCache.last()
            fragment.mActivity.hideLoading()
            job.handleResult(ConfirmInfoModifyCarSuccess(fragment))
            // Clearing the cache after the newest cached result is handled keeps a later
            // collection from receiving that result again.
            flow.resetReplayCache()
            return
        }

        val job = value
        fragment.mActivity.hideLoading()
        job.handleResult(ConfirmInfoModifyCarSuccess(fragment))
    }
}

// 修改车辆结果
suspend fun ConfirmInfoFragment.collectUpdateTrunkResult(
    flow: MutableSharedFlow<ApiResult<Boolean>>, fragment: Fragment, minActiveState: Lifecycle.State,
    confirmFragment: ConfirmInfoFragment
) = coroutineScope {
    // Each call builds a new collector, and the collector holds only read-only references between
    // results.
    flow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, minActiveState)
        .collect(LaunchAndCollectInFragmentHidingCollector(flow, this, confirmFragment))
}
