/*
 * Stores the fetched contract sign status on the activity and acts on contractSign. A value of 0
 * shows the auto-sign dialog when autoSign is true and the manual sign dialog otherwise. A value
 * of 1 flags a refresh, reloads data, starts the report service and shows the load reminder.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

internal class ContractSignStatusHandler(
    private val activity: WaybillDetailActivity,
    private val result: ApiResult<ContractSignStatus>,
) : () -> Unit {
    override fun invoke() {
        activity.mContractSignStatus = result.data
        // A value of 2 only toasts, and any other value or a null status does nothing.
        when (activity.mContractSignStatus?.contractSign) {
            0 -> {
                if (result.data?.autoSign == true) {
                    activity.showDriverAutoSignDialog()
                } else {
                    activity.showDriverSignDialog()
                }
            }
            1 -> {
                activity.isRefreshList = true
                showShortToast("合同已签署")
                activity.loadData()
                activity.startReportService()
                activity.showRemindLoadDialog()
            }
            2 -> {
                showShortToast("合同签署失败")
            }
        }
    }
}
