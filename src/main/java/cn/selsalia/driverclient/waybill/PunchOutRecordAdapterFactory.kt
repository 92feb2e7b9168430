/*
 * Supplies a new PunchOutRecordAdapter on each invoke, as a no-argument function.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.waybill.adapter.PunchOutRecordAdapter

internal object PunchOutRecordAdapterFactory : () -> PunchOutRecordAdapter {
    override fun invoke(): PunchOutRecordAdapter = PunchOutRecordAdapter()
}
