/*
 * Shows the punch-out record heading and list and gives the records to the adapter. This happens
 * only when the result list is non-null and non-empty; otherwise the views are left untouched.
 */
package cn.selsalia.driverclient.waybill

import androidx.core.view.isVisible

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.waybill.bean.PunchOutRecord

internal class PunchOutRecordListShower(
    private val result: ApiResult<List<PunchOutRecord>>,
    private val activity: WaybillDetailActivity,
) : () -> Unit {
    override fun invoke() {
        if (!result.data.isNullOrEmpty()) {
            activity.binding.tvPunchOutRecord.isVisible = true
            activity.binding.rvPunchOutRecord.isVisible = true
            activity.mPunchOutRecordAdapter.setList(result.data)
        }
    }
}
