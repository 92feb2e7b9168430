/*
 * Turns each announcement result into the visibility of the notice group and the contents of
 * tvBanner. When the replay cache has an entry, its newest entry is handled in place of the
 * emitted value and the cache is then cleared; otherwise the emitted value is handled.
 */
package cn.selsalia.driverclient.index

import android.view.View
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.announcement.NoticeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class IndexLaunchAndCollect2Collector constructor(
    private val flow: MutableSharedFlow<Any?>,
    private val scope: CoroutineScope,
    private val indexFragment: IndexFragment
):FlowCollector<Any?>{

    override suspend fun emit(value: Any?) {
        // A replayed result takes precedence over the emitted one and is consumed once handled
        if (flow.replayCache.isNotEmpty()) {
            val resultA = flow.replayCache.last() as ApiResult<*>
            // Null data and an empty collection both hide the group; data holding two NoticeItem
            // entries shows it and passes both to the banner before its animation starts.
            if ((resultA.data as Collection<*>?).isNullOrEmpty()) {
                indexFragment.binding.groupNotice.visibility = View.GONE
            } else {
                indexFragment.binding.groupNotice.visibility = View.VISIBLE
                indexFragment.binding.tvBanner.setDatas(
                    resultA.data as MutableList<NoticeItem>?
                )
                indexFragment.binding.tvBanner.startViewAnimator()
            }
            // After clearing, a re-collection started when the lifecycle returns to minActiveState
            // gets no replay of this result.
            flow.resetReplayCache()
        } else {
            val resultB=value as ApiResult<*>
            if ((resultB.data as Collection<*>?).isNullOrEmpty()) {
                indexFragment.binding.groupNotice.visibility = View.GONE
            } else {
                indexFragment.binding.groupNotice.visibility = View.VISIBLE
                indexFragment.binding.tvBanner.setDatas(
                    resultB.data as MutableList<NoticeItem>?
                )
                indexFragment.binding.tvBanner.startViewAnimator()
            }
        }
    }
}
