/*
 * Opens the common web screen with the result's string, or an empty string when data is null.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult

class SelectCarEnterWebAction(
    private val activity: SelectCarActivity,
    private val result: ApiResult<String>
) : (() -> Unit) {
    override fun invoke() {
        activity.enterCommonWebActivity(result.data ?: "")
    }
}
