/*
 * Wraps the activity's getWaybillChangeRecord call as a no-argument action.
 */
package cn.selsalia.driverclient.waybill

internal class WaybillChangeRecordLoader(
    private val activity: WaybillDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.getWaybillChangeRecord()
    }
}
