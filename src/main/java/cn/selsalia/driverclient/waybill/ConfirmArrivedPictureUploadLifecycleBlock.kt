/*
 * Launched from ConfirmArrivedActivity on its lifecycleScope, it keeps a
 * ConfirmArrivedPictureUploadCollector attached to the photo-upload flow only while the activity
 * is at least in minActiveState.
 */
package cn.selsalia.driverclient.waybill

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class ConfirmArrivedPictureUploadLifecycleBlock<T>(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: MutableSharedFlow<T>,
    private val activity: ConfirmArrivedActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * p1 is the launching scope and is not used; each collector gets the repeatOnLifecycle scope
     * instead.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // repeatOnLifecycle suspends until the owner is destroyed, relaunching collection with a
        // fresh collector whenever it reenters minActiveState.
        owner.repeatOnLifecycle(minActiveState) {
            // Collecting a shared flow never completes, so only cancellation ends each round.
            flow.collect(
                ConfirmArrivedPictureUploadCollector<T>(
                    activity = activity,
                    scope = this,
                    flow = flow
                )
            )
        }
    }
}
