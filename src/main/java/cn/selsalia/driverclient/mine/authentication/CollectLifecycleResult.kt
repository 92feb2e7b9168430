/*
 * Collects driver card results from the given shared flow while the owner's lifecycle is at least
 * minActiveState, via collectResultBlock with this activity.
 */
package cn.selsalia.driverclient.mine.authentication

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.authentication.bean.DriverCardInfo
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun DriverAuthenticationActivity.collectLifecycleResult(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<DriverCardInfo>>

) {
    // Collection is cancelled below minActiveState and restarts on each return to it.
    owner.repeatOnLifecycle(minActiveState) {
        collectResultBlock(flow, this@collectLifecycleResult)
    }
}
