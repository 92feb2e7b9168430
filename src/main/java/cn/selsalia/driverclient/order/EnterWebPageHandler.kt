/*
 * Opens the order screen's common web activity with the result's string data, or an empty string
 * when it is null.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult

class EnterWebPageHandler(private val activity: OrderDetailActivity, private val result: ApiResult<String>) :
    () -> Unit {
    override fun invoke() {
        activity.enterCommonWebActivity(result.data ?: "")
    }
}
