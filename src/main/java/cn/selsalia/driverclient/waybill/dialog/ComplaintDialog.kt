/*
 * Collects a complaint, with its label list taken from CommonViewModel as either the car-leader
 * set or the shipper set and shown as tags through LabelAdapter. On OK the text is checked. A
 * ComplaintBody with the target user, the text, the joined selected label values and the optional
 * waybill id then goes to the dialog's WayBillViewModel. The addComplaintResult flow closes the
 * dialog and calls okClickListener on success.
 */
package cn.selsalia.driverclient.waybill.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.DialogComplaintBinding
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintBody
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.WayBillViewModel
import cn.selsalia.driverclient.waybill.adapter.LabelAdapter
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 投诉弹窗: a complaint about the car leader ([isComplaintLeader]) or a waybill's shipper, against
 * [beComplaintUserId], with labels and a text. [okClickListener] runs once the complaint is saved.
 */
class ComplaintDialog(
    private val isComplaintLeader: Boolean,
    private val beComplaintUserId: Int,
    private val waybillId: Int? = null,
    private val okClickListener: () -> Unit
) : BaseDialog<DialogComplaintBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(false, 0, okClickListener = {})

    private val mViewModel: WayBillViewModel by viewModels()
    private val mCommonViewModel: CommonViewModel by viewModels()
    /**
     * One adapter lasts for the dialog's life; its DictInfo items carry the selection that
     * selectedValues reads on OK.
     */
    private val mLabelAdapter = LabelAdapter()

    override fun initView(rootView: View) {
        setSize((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.run {
            tvDialogTitle.text = if (isComplaintLeader) "投诉车队长" else "投诉货主"
            // The flexbox manager wraps the tags onto as many lines as they need.
            rvLabel.layoutManager = FlexboxLayoutManager(requireContext())
            rvLabel.adapter = mLabelAdapter
            mLabelAdapter.setList(
                if (isComplaintLeader) mCommonViewModel.complaintLeaderLabelList else mCommonViewModel.complaintLabelList
            )
            etContent.doAfterTextChanged { tvInputNum.text = "${it?.length ?: 0}/200" }
            tvCancel.setOnClickListener { dismiss() }
            tvOk.setOnClickListener {
                val content = etContent.text.toString()
                // Labels alone are not enough: blank content stops the request with a toast.
                if (content.isBlank()) {
                    showShortToast("请输入投诉内容")
                    return@setOnClickListener
                }
                // With no tag selected, selectedValues passes null; waybillId is null when the
                // dialog was built without one.
                mViewModel.addComplaint(
                    ComplaintBody(beComplaintUserId, content, mLabelAdapter.selectedValues(), waybillId)
                )
            }
        }
        // Only a success dismisses the dialog and calls back, and okClickListener runs after
        // dismiss.
        mViewModel.addComplaintResult.launchAndCollectInFragment(this) {
            it.handleResult({
                dismiss()
                okClickListener()
            })
        }
    }
}
