/*
 * Fills each complaint-result row from a ComplaintsResult. The result text and creation time go
 * straight into their views, and the numeric status goes through the top-level
 * complaintStatusText, which other callers can use as well.
 */
package cn.selsalia.driverclient.waybill.adapter

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemComplaintResultBinding
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintsResult
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 投诉处理结果
 */
class ComplaintResultAdapter : JsBaseQuickAdapter<ItemComplaintResultBinding, ComplaintsResult, BaseViewHolder>(
    R.layout.item_complaint_result
) {
    override fun convert(binding: ItemComplaintResultBinding, holder: BaseViewHolder, item: ComplaintsResult) {
        binding.tvItemComplaintResultContent.text = item.complaintResult
        binding.tvItemComplaintResultTime.text = item.createTime
        // An unknown or null status shows an empty label, not the raw number.
        binding.tvItemComplaintState.text = complaintStatusText(item.status)
    }
}

/**
 * 0 and 1 are 待处理, 2 is 待解决, as the complaint list shows them.
 */
fun complaintStatusText(status: Int?): String = when (status) {
    0, 1 -> "待处理"
    2 -> "待解决"
    else -> ""
}
