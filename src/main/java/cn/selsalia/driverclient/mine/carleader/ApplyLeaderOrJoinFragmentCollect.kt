/*
 * Collects API results for the leader or join screen, tied to the fragment's view lifecycle. Each
 * result hides the activity's loading indicator, then goes to handleResult. handleResult's first
 * lambda opens CommonWebViewActivity and passes the result's data under the "load_data" extra.
 */
package cn.selsalia.driverclient.mine.carleader

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.webview.CommonWebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Collects [sharedFlow] while the fragment's view lifecycle is at least [minActiveState].
 * A cached replay value takes precedence over the emitted one and the cache is cleared afterwards.
 */
internal suspend fun CoroutineScope.collectLeaderFlow(
    sharedFlow: MutableSharedFlow<ApiResult<String>>,
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    applyFragment: ApplyLeaderOrJoinFragment
) {
    // flowWithLifecycle stops collecting when the view lifecycle drops below minActiveState and
    // starts again when it rises. A SharedFlow never completes, so this call suspends until the
    // scope is cancelled.
    sharedFlow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, minActiveState)
        .collect(object : FlowCollector<ApiResult<String>> {
        override suspend fun emit(value: ApiResult<String>) {
            if (sharedFlow.replayCache.isNotEmpty()) {
                val result = sharedFlow.replayCache.last()
                applyFragment.mActivity.hideLoading()
                result.handleResult(
                    {
                        val intent = Intent(applyFragment.requireContext(), CommonWebViewActivity::class.java)
                        intent.putExtra("load_data", result.data)
                        applyFragment.startActivity(intent)
                    }
                )
                // Each restarted collection of a shared flow first receives its replayed values.
                // Clearing the cache stops the web page from opening again on every restart.
                sharedFlow.resetReplayCache()
            } else {
                applyFragment.mActivity.hideLoading()
                value.handleResult(
                    {
                        val intent = Intent(applyFragment.requireContext(), CommonWebViewActivity::class.java)
                        intent.putExtra("load_data", value.data)
                        applyFragment.startActivity(intent)
                    }
                )
            }
        }
    })
}
