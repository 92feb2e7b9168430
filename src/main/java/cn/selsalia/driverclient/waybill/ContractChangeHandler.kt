/*
 * Stores a fetched contract sign status on the activity during an address change, then branches on
 * contractSign. A value of 0 reopens the address-change dialog, but only once a contract reload
 * was flagged. A value of 1 forces a list refresh and reloads. A value of 2 toasts a failure, and
 * 3 agrees to the change for the current waybill.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

internal class ContractChangeHandler(
    private val activity: WaybillDetailActivity,
    private val result: ApiResult<ContractSignStatus>,
) : () -> Unit {
    override fun invoke() {
        activity.mContractSignStatus = result.data
        // Any other value, or a null status, does nothing.
        when (activity.mContractSignStatus?.contractSign) {
            0 -> {
                if (activity.isReloadContractStatus) {
                    activity.showDriverChangAddressDialog()
                }
            }
            1 -> {
                activity.isRefreshList = true
                showShortToast("合同已签署")
                activity.loadData()
            }
            2 -> {
                showShortToast("合同签署失败")
            }
            3 -> {
                activity.agreeChangeAddress(activity.mWaybillInfo!!.id)
            }
        }
    }
}
