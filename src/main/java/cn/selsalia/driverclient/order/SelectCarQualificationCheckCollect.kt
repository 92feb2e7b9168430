/*
 * Collects qualification check results on the activity while owner is at least in state, starting
 * a fresh collector each time repeatOnLifecycle restarts the block.
 */
package cn.selsalia.driverclient.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun SelectCarActivity.collectQualificationCheck(owner: LifecycleOwner, state: Lifecycle.State, flow: MutableSharedFlow<ApiResult<Boolean>>) {
    owner.repeatOnLifecycle(state) {
        flow.collect(SelectCarQualificationCheckCollector(flow, this, this@collectQualificationCheck))
    }
}
