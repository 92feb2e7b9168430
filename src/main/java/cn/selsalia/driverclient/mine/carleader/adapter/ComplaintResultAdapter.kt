package cn.selsalia.driverclient.mine.carleader.adapter

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemComplaintResultBinding
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintsResult
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 投诉处理结果: one row a handling result, with its text, time and state.
 */
class ComplaintResultAdapter :
    JsBaseQuickAdapter<ItemComplaintResultBinding, ComplaintsResult, BaseViewHolder>(R.layout.item_complaint_result) {

    override fun convert(binding: ItemComplaintResultBinding, holder: BaseViewHolder, item: ComplaintsResult) {
        binding.tvItemComplaintResultContent.text = item.complaintResult
        binding.tvItemComplaintResultTime.text = item.createTime
        binding.tvItemComplaintState.text = if (item.status == 2) "待解决" else "待处理"
    }
}
