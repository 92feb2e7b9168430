/*
 * Applies a status chosen in the car selection dialog to the order screen. It stores the status
 * and waybill id, hides the confirm button and starts signing.
 */
package cn.selsalia.driverclient.order

import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

class ContractSignStatusHandler(private val activity: OrderDetailActivity) : (ContractSignStatus?) -> Unit {
    override fun invoke(status: ContractSignStatus?) {
        status?.let {
            activity.mContractSignStatus = status
            // A missing id is stored as -1.
            activity.mWaybillId = status.id?.toInt() ?: -1
            activity.binding.btnOk.setGone()
            activity.signContract(status.autoSign == true)//立即去签订合同
        }
    }
}
