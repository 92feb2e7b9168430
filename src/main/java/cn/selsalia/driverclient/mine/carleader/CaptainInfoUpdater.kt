package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.carleader.bean.BandingCarCaptainInfo

/**
 * Stores the first captain info of the result and refreshes the view with it.
 */
internal class CaptainInfoUpdater(
    private val fragment: ApplyLeaderOrJoinFragment,
    private val result: ApiResult<List<BandingCarCaptainInfo>>
) : () -> Unit {

    override fun invoke() {
        // An empty or null list stores null and refreshes the view with null too.
        fragment.mCaptainInfo = result.data?.firstOrNull()
        fragment.updateView(result.data?.firstOrNull())
    }
}
