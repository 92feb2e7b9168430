package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.databinding.ActivityWaybillDetailBinding

private class ComplaintDialogTextAction(private val binding: ActivityWaybillDetailBinding) :
    () -> Unit {
    /**
     * Used as the dialog's positiveCallback to relabel tvComplaint afterwards.
     */
    override fun invoke() {
        binding.tvComplaint.text = "查看投诉"
    }
}
