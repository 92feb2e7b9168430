package cn.selsalia.driverclient.waybill

/**
 * Deferred callback that reloads punch-out records on the activity when invoked.
 */
internal class PunchOutRecordLoader(private val activity: WaybillDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.getPunchOutRecord()
    }
}
