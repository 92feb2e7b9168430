/*
 * Works as a suspend block that collects the shared flow into a new
 * ConfirmArrivedLocationUploadCollector while the owner is at least minActiveState.
 * repeatOnLifecycle cancels collection when the state drops below it and restarts it when the
 * state is reached again.
 */
package cn.selsalia.driverclient.waybill

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class ConfirmArrivedLocationUploadLifecycleBlock<T>(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: MutableSharedFlow<T>,
    private val activity: ConfirmArrivedActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(it: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so invoke does not return
        // before then.
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect(
                ConfirmArrivedLocationUploadCollector<T>(
                    activity = activity,
                    scope = this,
                    flow = flow,
                )
            )
        }
    }
}
