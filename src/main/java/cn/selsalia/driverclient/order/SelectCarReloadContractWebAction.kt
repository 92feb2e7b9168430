/*
 * Flags the activity to reload contract status, then opens the web screen with the returned string
 * or an empty one.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult

class SelectCarReloadContractWebAction(
    private val activity: SelectCarActivity,
    private val result: ApiResult<String>
) : (() -> Unit) {
    override fun invoke() {
        activity.isReloadContractStatus = true
        activity.enterCommonWebActivity(result.data ?: "")
    }
}
