/*
 * Sets the refresh flag first, so it is already true when takeOrder runs.
 */
package cn.selsalia.driverclient.order

class RefreshOrderHandler(private val activity: OrderDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.isRefreshList = true
        activity.takeOrder()
    }
}
