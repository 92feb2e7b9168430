/*
 * Passes each result to handleResult, wrapped in an IndexAppVersionCheck together with
 * indexFragment. The newest replay-cache entry is preferred over the emitted value and is cleared
 * after handling, so a later re-collection does not handle the same result again.
 */
package cn.selsalia.driverclient.index

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.index.bean.AppVersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class IndexLaunchAndCollect3Collector constructor(
    private val flow: MutableSharedFlow<Any?>,
    private val scope: CoroutineScope,
    private val indexFragment: IndexFragment
):FlowCollector<Any?>{

    override suspend fun emit(value: Any?) {
        // A replayed result takes precedence over the emitted one and is consumed once handled
        if (flow.replayCache.isNotEmpty()) {
            val resultA = flow.replayCache.last() as ApiResult<*>
            resultA.handleResult(
                IndexAppVersionCheck(
                    result=resultA as ApiResult<AppVersionInfo>,
                    indexFragment = indexFragment
                )
            )
            flow.resetReplayCache()
        } else {
            // An emitted value that is null or not an ApiResult makes this cast throw out of
            // collect.
            val resultB=value as ApiResult<*>
            resultB.handleResult(
                IndexAppVersionCheck(
                    result=resultB as ApiResult<AppVersionInfo>,
                    indexFragment = indexFragment
                )
            )

        }
    }
}
