/*
 * Runs the shared collect loop used for the create-truck, add-driver, update-driver and
 * selection-data results. Each result is collected only while the view lifecycle is at least
 * minActiveState. The loading indicator is hidden first, then the result goes to handleResult with
 * a handler that the caller's action builds from that same result. A replayed result is handled
 * once and then dropped from the cache.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.mine.mycar.bean.LengthModelColorData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hides the loading, then runs the success [action] made for the result.
 */
suspend fun <T> launchAndCollectInFragmentHiding(
    flow: MutableSharedFlow<ApiResult<T>>,
    fragment: Fragment, minActiveState: Lifecycle.State,
    confirmFragment: ConfirmInfoFragment,
    action: (ApiResult<T>) -> () -> Unit
) {
    // flowWithLifecycle stops collecting upstream when the lifecycle falls below minActiveState
    // and starts again when it returns.
    flow.flowWithLifecycle(
        fragment.viewLifecycleOwner.lifecycle,
        minActiveState
    )

        .collect(object : FlowCollector<ApiResult<T>> {
            override suspend fun emit(value: ApiResult<T>) {
                // Example: with a replay of 1, result R is cached; the first collection handles R
                // and clears the cache, so after a restart R is not handled again.
                if (flow.replayCache.isNotEmpty()) {
                    /*缓存中有值时只处理最新的一个值，处理后清空缓存*/
                    val job = flow.replayCache.last()
                    confirmFragment.mActivity.hideLoading()
                    job.handleResult(action(job))
                    flow.resetReplayCache()
                    return
                }

                // With an empty cache, the emitted value itself is handled.
                val job = value
                confirmFragment.mActivity.hideLoading()
                job.handleResult(action(job))
            }
        })
}

// 创建车辆结果
suspend fun ConfirmInfoFragment.collectCreateTrunkResult(
    flow: MutableSharedFlow<ApiResult<Int>>, fragment: Fragment, minActiveState: Lifecycle.State,
    confirmFragment: ConfirmInfoFragment
) = launchAndCollectInFragmentHiding(flow, fragment, minActiveState, confirmFragment) {
    ConfirmInfoCreateCarSuccess(confirmFragment)
}

// 添加司机结果
suspend fun ConfirmInfoFragment.collectAddDriverResult(
    flow: MutableSharedFlow<ApiResult<Int>>, fragment: Fragment, minActiveState: Lifecycle.State,
    confirmFragment: ConfirmInfoFragment
) = launchAndCollectInFragmentHiding(flow, fragment, minActiveState, confirmFragment) {
    ConfirmInfoAddDriverSuccess(confirmFragment)
}

// 更新司机结果
suspend fun ConfirmInfoFragment.collectUpdateDriverResult(
    flow: MutableSharedFlow<ApiResult<Boolean>>, fragment: Fragment, minActiveState: Lifecycle.State,
    confirmFragment: ConfirmInfoFragment
) = launchAndCollectInFragmentHiding(flow, fragment, minActiveState, confirmFragment) {
    ConfirmInfoUpdateDriverSuccess(confirmFragment)
}

// 可选的车长、车型与车牌颜色
suspend fun ConfirmInfoFragment.collectLengthModelColorData(
    flow: MutableSharedFlow<ApiResult<LengthModelColorData>>, fragment: Fragment,
    minActiveState: Lifecycle.State, confirmFragment: ConfirmInfoFragment
) = launchAndCollectInFragmentHiding(flow, fragment, minActiveState, confirmFragment) {
    // Only this action uses the result it receives; the other three ignore it.
    ConfirmInfoSelectionDialogs(it, confirmFragment)
}
