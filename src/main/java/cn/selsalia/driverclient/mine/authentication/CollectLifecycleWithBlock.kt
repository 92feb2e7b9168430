/*
 * Collects upload results from the given shared flow while the owner's lifecycle is at least
 * minActiveState, passing them to collectLifecycleBlock with this activity.
 */
package cn.selsalia.driverclient.mine.authentication

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.bean.UploadResponse
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun DriverAuthenticationActivity.collectLifecycleWithBlock(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<UploadResponse>>

) {
    // Collection is cancelled below minActiveState and restarts on each return to it.
    owner.repeatOnLifecycle(minActiveState) {
        collectLifecycleBlock(flow, this@collectLifecycleWithBlock)
    }
}
