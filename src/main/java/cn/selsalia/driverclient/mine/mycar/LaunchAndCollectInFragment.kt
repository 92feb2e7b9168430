/*
 * Collects tractor-check results only while the fragment's view lifecycle is at least
 * minActiveState, and hands each result to handleResult together with a
 * ConfirmInfoSubmitButtonUpdate built from that same result; no loading indicator is hidden here.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 车辆类型检测结果: whether the type is a tractor decides the submit button and the model/length
 * rows ([ConfirmInfoSubmitButtonUpdate]).
 */
suspend fun ConfirmInfoFragment.collectTractor(
    flow: MutableSharedFlow<ApiResult<Boolean>>,
    fragment: Fragment, minActiveState: Lifecycle.State,
    confirmFragment: ConfirmInfoFragment
) {
    flow.flowWithLifecycle(
        fragment.viewLifecycleOwner.lifecycle,
        minActiveState
    )

        .collect(object : FlowCollector<ApiResult<Boolean>> {
            override suspend fun emit(value: ApiResult<Boolean>) {
                // The newest cached value is handled instead of value, then the cache is cleared,
                // so a collection restarted by the lifecycle does not replay an already handled
                // result.
                if (flow.replayCache.isNotEmpty()) {
                    /*缓存中有值时只处理最新的一个值，处理后清空缓存*/
                    val job = flow.replayCache.last()
                    job.handleResult(ConfirmInfoSubmitButtonUpdate(confirmFragment, job))
                    flow.resetReplayCache()
                    return
                }

                val job = value
                job.handleResult(ConfirmInfoSubmitButtonUpdate(confirmFragment, job))
            }
        })
}
