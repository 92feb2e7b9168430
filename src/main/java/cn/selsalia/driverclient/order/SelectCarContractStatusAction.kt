/*
 * Applies a fetched contract-sign status to SelectCarActivity. The status is stored on the
 * activity first, and then its contractSign code picks the next step: a sign dialog, the waybill
 * detail screen, or a failure toast.
 */
package cn.selsalia.driverclient.order

import android.app.Activity
import android.content.Intent
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.WaybillDetailActivity
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

class SelectCarContractStatusAction(
    private val activity: SelectCarActivity,
    private val result: ApiResult<ContractSignStatus>
) : (() -> Unit) {
    override fun invoke() {
        activity.mContractSignStatus = result.data
        // Codes other than 0, 1 and 2, and a null status, fall through with no action.
        when (activity.mContractSignStatus?.contractSign) {
            0 -> {
                if (result.data?.autoSign == true) {
                    activity.showDriverAutoSignDialog()
                } else {
                    activity.showDriverSignDialog()
                }
            }
            1 -> {
                showShortToast("合同签署成功")
                val intent = Intent(activity, WaybillDetailActivity::class.java)
                intent.putExtra("key_waybill_id", activity.mWaybillId)
                intent.putExtra("key_is_show_load_dialog", true)
                activity.startActivity(intent)
                // RESULT_OK is set before finish so the caller sees success.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            2 -> {
                showShortToast("合同签署失败")
            }
        }
    }

}
