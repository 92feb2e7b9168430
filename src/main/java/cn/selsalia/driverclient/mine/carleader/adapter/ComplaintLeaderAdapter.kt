/*
 * Binds each complaint record to a list row, showing its time, its content, a colored status label
 * and the first recorded result. The row's view binding is cached on the item view's tag, so a
 * recycled row reuses it. The detail view is registered for child clicks, so the host handles taps
 * on it through the adapter's child-click listener.
 */
package cn.selsalia.driverclient.mine.carleader.adapter

import androidx.core.view.isVisible
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemComplaintLeaderBinding
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintInfo
import cn.selsalia.driverclient.utils.getCompatColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ComplaintLeaderAdapter :
    BaseQuickAdapter<ComplaintInfo, BaseViewHolder>(R.layout.item_complaint_leader, null) {

    init {
        // Registered at construction, so every row created afterwards forwards taps on this view
        // to the child-click listener.
        addChildClickViewIds(R.id.tv_see_detail)
    }

    override fun convert(holder: BaseViewHolder, item: ComplaintInfo) {
        // Only the first bind of a view calls bind() and stores the result on the tag; later binds
        // of that recycled view read it back.
        val binding =
            (holder.itemView.getTag(R.id.viewBinding) as? ItemComplaintLeaderBinding) ?: ItemComplaintLeaderBinding.bind(
                holder.itemView
            ).apply {
                holder.itemView.setTag(R.id.viewBinding, this)
            }

        binding.tvTime.text = item.createTime
        binding.tvReason.text = item.complaintContent
        // Only the first result entry is used; a null or empty list gives an empty string, which
        // hides the result line below.
        val complaintResult = item.complaintsResultList?.firstOrNull()?.complaintResult ?: ""
        // A status outside 0, 1 and 2 matches no branch and leaves the state and result views as
        // they were.
        when (item.status) {
            0 -> {//待处理
                binding.tvState.text = "待处理"
                binding.tvState.setTextColor(getCompatColor(R.color.colorPrimary))
                // Status 0 hides the result even when one exists, and clears the text so a reused
                // row shows none.
                binding.tvResult.isVisible = false
                binding.tvResult.text = ""
            }
            1 -> {//待处理
                // Same label as status 0 but in a different color, and the result is shown only
                // when it is non-empty.
                binding.tvState.text = "待处理"
                binding.tvState.setTextColor(getCompatColor(R.color.ui_1677FF))
                binding.tvResult.isVisible = complaintResult.isNotEmpty()
                binding.tvResult.text = complaintResult
            }
            2 -> {//待解决
                binding.tvState.text = "待解决"
                binding.tvState.setTextColor(getCompatColor(R.color.ui_examine_success))
                binding.tvResult.isVisible = complaintResult.isNotEmpty()
                binding.tvResult.text = complaintResult
            }
        }
    }
}
