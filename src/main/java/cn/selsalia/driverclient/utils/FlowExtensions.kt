package cn.selsalia.driverclient.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Collects the flow in [owner]'s lifecycle scope while at least [minActiveState].
 * If the replay cache holds a value, its last entry is handled instead of the emitted one and the cache is cleared.
 */
inline fun <T> MutableSharedFlow<T>.launchAndCollectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline action: suspend CoroutineScope.(T) -> Unit
) = owner.lifecycleScope.launch {
    owner.repeatOnLifecycle(minActiveState) {
        collect {
            if (replayCache.isNotEmpty()) {
                action(replayCache.last())
                // Clearing the cache stops a replayed value from being handled again when
                // repeatOnLifecycle restarts collection after the owner drops below the state and
                // returns.
                resetReplayCache()
            } else {
                action(it)
            }
        }
    }
}

/**
 * [launchAndCollectIn] over the fragment's view lifecycle: collection ends with its view. Call it
 * once the view exists (from initView).
 */
inline fun <T> MutableSharedFlow<T>.launchAndCollectInFragment(
    fragment: Fragment,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline action: suspend CoroutineScope.(T) -> Unit
) = launchAndCollectIn(fragment.viewLifecycleOwner, state, action)

/**
 * 倒计时: [onStart], then [onTick] with the seconds left, [total] down to 0, one a second, then
 * [onFinish] (also when [scope] ends first). The returned job cancels it.
 */
fun countDownCoroutines(
    total: Int = 60,
    scope: CoroutineScope,
    onTick: (Int) -> Unit = {},
    onStart: () -> Unit = {},
    onFinish: () -> Unit = {}
): Job = flow {
    for (i in total downTo 0) {
        emit(i)
        if (i > 0) delay(1000)
    }
}.flowOn(Dispatchers.Default)
    .onStart { onStart() }
    .onEach { onTick(it) }
    .onCompletion { onFinish() }
    .launchIn(scope)
