/*
 * Shows a notice dialog saying the complaint was received when invoked; confirming it runs
 * ComplaintDialogTextAction on the same binding to update the complaint label.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.databinding.ActivityWaybillDetailBinding
import cn.selsalia.driverclient.view.dialog.CommonDialog

internal class ComplaintDialogAction(
    private val activity: WaybillDetailActivity,
    private val binding: ActivityWaybillDetailBinding
) : () -> Unit {
    override fun invoke() {
        CommonDialog(
            title = "提示", content = "平台已收到您的投诉，会尽快处理！", positiveCallback = ComplaintDialogTextAction(
                binding
            )
        ).show(activity.supportFragmentManager)
    }
}
