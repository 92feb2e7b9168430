/*
 * Callback given to handleResult that copies a non-null result.data into the activity's mOrderInfo
 * and then refreshes the view. Null data changes nothing.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.order.bean.OrderInfo

class OrderInfoUpdater(
    private val result: ApiResult<OrderInfo>,
    private  val activity: OrderDetailActivity
) : () -> Unit {
    override fun invoke() {
        if (result.data != null) {
            activity.mOrderInfo = result.data
            activity.updateView()
        }
    }
}
