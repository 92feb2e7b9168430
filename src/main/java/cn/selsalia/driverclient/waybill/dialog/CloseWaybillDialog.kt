/*
 * Shows a reason form that files a waybill change record, reusing the freight-change layout with
 * the amount views hidden. OK checks the reason and hands a WaybillChangeRecord to the dialog's
 * own WayBillViewModel. The dialog then collects that view model's createWaybillChangeRecord flow,
 * and only a success passed through handleResult dismisses it and calls contactListener.
 */
package cn.selsalia.driverclient.waybill.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.databinding.DialogModifyFreightBinding
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.bean.WaybillChangeRecord
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

/**
 * 司机申请关闭运单 ([isClose]; otherwise a freight change): the request goes to the shipper as a
 * change record with a reason; once it is sent, [contactListener] offers to call the shipper.
 */
class CloseWaybillDialog(
    private val isClose: Boolean,
    private val waybillInfo: WaybillInfo,
    private val contactListener: () -> Unit
) : BaseDialog<DialogModifyFreightBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(false, WaybillInfo(
        createMobile = "", createName = "", creator = "", evaluateStatus = false, id = 0, number = "",
        oneselfStatus = false, status = 0
    ), {})

    private val mViewModel: WayBillViewModel by viewModels()

    override fun initView(rootView: View) {
        // The width is 80% of the screen, for example 864 px on a 1080 px wide display; the height
        // follows the content.
        setSize((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.run {
            tvDialogTitle.text = if (isClose) "关闭运单" else "修改运费"
            tvReason.setTextStr(if (isClose) "关闭原因" else "修改原因")
            // The shared layout's amount views are hidden in both modes, since the record carries
            // only a reason.
            setVisible(tvModify, false)
            setVisible(etMoney, false)
            setVisible(tvOriginMoney, false)
            textView57.text = "提交后请联系货主处理"
            etReason.doAfterTextChanged { tvInputNum.text = "${it?.length ?: 0}/200" }
            ivDialogClose.setOnClickListener { dismiss() }
            tvCancel.setOnClickListener { dismiss() }
            tvOk.setOnClickListener {
                val reason = etReason.text.toString()
                // A blank or whitespace-only reason stops here with a toast, so no request is
                // sent.
                if (reason.isBlank()) {
                    showShortToast("请输入原因")
                    return@setOnClickListener
                }
                mViewModel.createChangeRecord(
                    WaybillChangeRecord(
                        applicantMark = 2,
                        type = if (isClose) 1 else 0,
                        reason = reason,
                        waybillId = waybillInfo.id,
                        waybillNumber = waybillInfo.number
                    )
                )
            }
        }
        // dismiss comes before contactListener, so whatever the listener shows opens as this
        // dialog closes. A result that is not a success does not dismiss the dialog here.
        mViewModel.createWaybillChangeRecord.launchAndCollectInFragment(this) {
            it.handleResult({
                showShortToast("申请已提交")
                dismiss()
                contactListener()
            })
        }
    }
}
