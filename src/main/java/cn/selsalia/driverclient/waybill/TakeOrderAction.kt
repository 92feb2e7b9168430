/*
 * Wraps the activity's takeOrder call as a no-argument action.
 */
package cn.selsalia.driverclient.waybill

internal class TakeOrderAction(private val activity: WaybillDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.takeOrder()
    }
}
