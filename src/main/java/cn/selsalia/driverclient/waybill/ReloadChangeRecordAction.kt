/*
 * Function object that reloads the waybill change record through the activity.
 */
package cn.selsalia.driverclient.waybill

private class ReloadChangeRecordAction(val activity: WaybillDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.getWaybillChangeRecord()
    }
}
