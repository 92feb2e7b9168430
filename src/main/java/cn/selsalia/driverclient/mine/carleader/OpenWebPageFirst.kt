package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

/**
 * Opens the common web page with the result data.
 */
internal class OpenWebPageFirst(
    private val fragment: ApplyLeaderOrJoinFragment,
    private val result: ApiResult<String>
) : () -> Unit {

    override fun invoke() {
        // result.data is forwarded as is, even when null.
        fragment.startToCommonWebActivity(result.data)
    }
}
