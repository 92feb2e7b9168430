package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

/**
 * Opens the common web page with the result data.
 */
internal class OpenWebPageSecond(
    private val fragment: ApplyLeaderOrJoinFragment,
    private val result: ApiResult<String>
) : () -> Unit {

    override fun invoke() {
        // The data is forwarded without checks, null included.
        fragment.startToCommonWebActivity(result.data)
    }
}
