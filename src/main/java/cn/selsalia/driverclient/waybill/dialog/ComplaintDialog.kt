package cn.selsalia.driverclient.waybill.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.databinding.DialogComplaintBinding
import cn.selsalia.driverclient.databinding.ItemComplaintTagBinding
import cn.selsalia.driverclient.mine.suggestion.SuggestionViewModel
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintBody
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.showShortToast
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 投诉弹窗: labels from the complaint dictionary (the captain's when [isCaptain], else the
 * shipper's), the complaint text, and submit. [beComplaintUserId] is the user complained about and
 * [waybillId] the waybill it concerns (none for a captain). [onSuccess] runs once the platform has
 * saved the complaint.
 */
class ComplaintDialog(
    private val isCaptain: Boolean,
    private val beComplaintUserId: Int,
    private val waybillId: Int? = null,
    private val onSuccess: () -> Unit
) : BaseDialog<DialogComplaintBinding>() {

    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mViewModel: SuggestionViewModel by viewModels()

    private val mLabelAdapter = object :
        JsBaseQuickAdapter<ItemComplaintTagBinding, DictInfo, BaseViewHolder>(R.layout.item_complaint_tag) {
        override fun convert(binding: ItemComplaintTagBinding, holder: BaseViewHolder, item: DictInfo) {
            binding.tvTag.text = item.label
            binding.tvTag.isSelected = item.isSelected
        }
    }

    override fun initView(rootView: View) {
        setSize(MATCH_PARENT, WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        mLabelAdapter.setList(
            if (isCaptain) mCommonViewModel.complaintLeaderLabelList else mCommonViewModel.complaintLabelList
        )
        // A tap picks or unpicks a label; several may be picked.
        mLabelAdapter.setOnItemClickListener { _, _, position ->
            mLabelAdapter.data[position].isSelected = !mLabelAdapter.data[position].isSelected
            mLabelAdapter.notifyItemChanged(position)
        }
        binding.rvComplaintLabel.adapter = mLabelAdapter
        binding.etComplaint.doAfterTextChanged {
            binding.tvInputNum.text = "${it?.length ?: 0}/500"
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSubmit.setOnClickListener {
            val content = binding.etComplaint.text.toString()
            if (content.isEmpty()) {
                showShortToast("请输入投诉内容")
                return@setOnClickListener
            }
            val labels = mLabelAdapter.data.filter { it.isSelected }.joinToString(",") { it.label }
            mViewModel.addComplaint(ComplaintBody(beComplaintUserId, content, labels.ifEmpty { null }, waybillId))
        }
        mViewModel.addComplaintResult.launchAndCollectInFragment(this) {
            it.handleResult({
                dismiss()
                onSuccess()
            })
        }
    }
}
