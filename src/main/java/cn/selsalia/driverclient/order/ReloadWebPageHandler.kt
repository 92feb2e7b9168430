/*
 * Marks the contract status for reload, then opens the common web activity with the result's
 * string, or an empty string when it is null.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult

class ReloadWebPageHandler(private val activity: OrderDetailActivity, private val result: ApiResult<String>) :
    () -> Unit {
    override fun invoke() {
        activity.isReloadContractStatus = true
        activity.enterCommonWebActivity(result.data ?: "")
    }
}
