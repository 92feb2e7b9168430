package cn.selsalia.driverclient.mine.mycar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 司机信息: after the truck is saved, whether the driver still has to upload a qualification
 * ([ConfirmInfoQualificationCheck]).
 * Suspends until owner is destroyed. Collection restarts each time the lifecycle reaches
 * minActiveState and is cancelled when it drops below.
 */
suspend fun ConfirmInfoFragment.collectIdentityAndDriverInfo(
    owner: LifecycleOwner, minActiveState: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<DriverInfo>>, fragment: ConfirmInfoFragment
) {
    owner.repeatOnLifecycle(minActiveState) {
        flow.collect(object : FlowCollector<ApiResult<DriverInfo>> {
            override suspend fun emit(value: ApiResult<DriverInfo>) {
                if (flow.replayCache.isNotEmpty()) {
                    /*缓存中有值时只处理最新的一个值，处理后清空缓存*/
                    val job = flow.replayCache.last()

                    fragment.mActivity.hideLoading()
                    job.handleResult(ConfirmInfoQualificationCheck(job, fragment))
                    // Cleared after handling so the next restart of collection does not replay the
                    // same result.
                    flow.resetReplayCache()
                    return
                }

                val job = value
                fragment.mActivity.hideLoading()
                job.handleResult(ConfirmInfoQualificationCheck(job, fragment))
            }
        })
    }
}
