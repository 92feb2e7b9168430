/*
 * Fills the waybill detail screen's change-record section from a list result. It shows the heading
 * and the list, and gives the records to the adapter. It then decides whether the close-waybill
 * entry and the bottom bar stay visible.
 */
package cn.selsalia.driverclient.waybill

import androidx.core.view.isVisible

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.waybill.bean.WaybillChangeRecord

internal class ChangeRecordListShower(
    private val result: ApiResult<List<WaybillChangeRecord>>,
    private val activity: WaybillDetailActivity,
) : () -> Unit {
    override fun invoke() {
        // A null or empty list changes nothing, so the views keep their current state.
        if (!result.data.isNullOrEmpty()) {
            activity.binding.tvChangeRecord.isVisible = true
            activity.binding.rvRecord.isVisible = true
            activity.mWaybillChangeRecordAdapter.setList(result.data)
            // the close-waybill entry is hidden while a matching change record exists
            val waybillRecord = result.data?.find {
                it.applicantMark == 1
                    && it.type == 1
                    && it.status == 0
            }
            activity.binding.llCloseWaybill.setVisible(waybillRecord == null)
            // This runs after llCloseWaybill is set, so the bottom bar hides only when both the
            // complaint and close-waybill entries are hidden.
            activity.binding.llBottom.setVisible(
                activity.binding.llComplaint.isVisible || activity.binding.llCloseWaybill.isVisible
            )
        }
    }
}
