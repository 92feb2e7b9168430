/*
 * Sets isReloadContractStatus, then calls enterWebActivity with the result's string, or with an
 * empty string when it is null.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult

internal class ReloadingWebOpener(
    private val activity: WaybillDetailActivity,
    private val result: ApiResult<String>,
) : () -> Unit {
    override fun invoke() {
        activity.isReloadContractStatus = true
        activity.enterWebActivity(result.data ?: "")
    }
}
