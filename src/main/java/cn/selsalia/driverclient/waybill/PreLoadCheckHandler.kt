/*
 * Handles a successful pre-load check. Loading is confirmed only when the driver is not
 * transporting and no truck is reported. Otherwise a dialog lists whichever transport blocks
 * apply.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.view.dialog.CommonDialog
import cn.selsalia.driverclient.waybill.bean.CheckBeforeLoadResult

import com.blankj.utilcode.util.LogUtils

internal class PreLoadCheckHandler(
    private val activity: WaybillDetailActivity,
    private val result: ApiResult<CheckBeforeLoadResult>,
) : () -> Unit {
    override fun invoke() {
        LogUtils.aTag(activity.getTAG(), "装车前置校验成功")
        // When data is null, neither branch runs.
        result.data?.run {
            // driverTransportStatus must be exactly false, so a null value also goes to the dialog
            // branch.
            if (driverTransportStatus == false && trunkTransportStatus == null) {
                activity.confirmLoad()
            } else {
                val driverTipsStr = if (driverTransportStatus == true) {
                    "正在运输其他运单，待卸车后重试"
                } else {
                    ""
                }
                val trunkTipsStr = trunkTransportStatus?.let {
                    "车辆${it}正在运输其他运单，待卸车后重试"
                } ?: ""
                // Numbering and a line break are added only when both tips exist, giving "1.driver
                // tip", a newline, then "2.truck tip". A single tip shows without a number.
                val hasMoreTips = driverTipsStr.isNotEmpty() && trunkTipsStr.isNotEmpty()
                val driverSign = if (hasMoreTips) "1." else ""
                val trunkSign = if (hasMoreTips) "2." else ""
                val separate = if (hasMoreTips) "\n" else ""
                CommonDialog(
                    "提示",
                    "$driverSign$driverTipsStr$separate$trunkSign$trunkTipsStr",
                    true,
                    "知道了",
                ).show(activity.supportFragmentManager)
            }
        }
    }
}
