/*
 * Handles a contract status query on the order screen. A returned status leads to signing, the
 * waybill screen or a failure toast. With no status, the car selection dialog opens, and its
 * choice comes back through ContractSignStatusHandler.
 */
package cn.selsalia.driverclient.order

import android.content.Intent

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.WaybillDetailActivity
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

class SelectCarOrSignHandler(private val result: ApiResult<ContractSignStatus>, private val activity: OrderDetailActivity) :
    () -> Unit {
    override fun invoke() {
        result.data?.let {
            activity.mContractSignStatus = result.data
            //合同状态：0 待签订，1 已签订，2 签订失败
            when (activity.mContractSignStatus?.contractSign) {
                0 -> { //去签订合同
                    activity.signContract(result.data!!.autoSign == true)
                }
                1 -> { //合同签订成功  跳转运单详情
                    showShortToast("合同签署成功")
                    Intent(activity, WaybillDetailActivity::class.java).apply {
                        // Passes the screen's current mWaybillId, which ContractSignStatusHandler
                        // sets to -1 when the status id is null.
                        putExtra("key_waybill_id", activity.mWaybillId)
                        putExtra("key_is_show_load_dialog", true) //请求运单信息时显示加载对话框
                        activity.startActivity(this)
                    }
                    // The order screen is closed after the waybill screen starts, so going back
                    // does not return to the signed order.
                    activity.finish()
                }
                2 -> showShortToast("合同签署失败")//合同签订失败：弹吐司
            }
        } ?: run {
            // Reached only when result.data is null. The let block ends with a when that has no
            // else, so it yields Unit, which is not null, and a present status never falls through
            // here.
            SelectCarDialog(activity.mOrderInfo, ContractSignStatusHandler(activity)).show(activity.supportFragmentManager)
        }
    }
}
