/*
 * Sets isReloadContractStatus, then opens the common web screen with the result's string, or with
 * an empty string when it is null.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

internal class ContractReloadWebOpener(
    private val activity: WaybillDetailActivity,
    private val result: ApiResult<String>,
) : () -> Unit {
    override fun invoke() {
        activity.isReloadContractStatus = true
        activity.enterCommonWebActivity(result.data ?: "")
    }
}
