package cn.selsalia.driverclient.index

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.index.bean.BannerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 轮播图: hands the banner list to the banner.
 */
class IndexLaunchAndCollect1Collector constructor(
    private val flow: MutableSharedFlow<Any?>,
    private val scope: CoroutineScope,
    private val indexFragment: IndexFragment
):FlowCollector<Any?>{

    override suspend fun emit(value: Any?) {
        // A replayed result takes precedence over the emitted one and is consumed once handled
        val result = (if (flow.replayCache.isNotEmpty()) flow.replayCache.last() else value) as ApiResult<*>
        indexFragment.binding.banner.setDatas(result.data as List<BannerInfo>?)
        flow.resetReplayCache()
    }
}
