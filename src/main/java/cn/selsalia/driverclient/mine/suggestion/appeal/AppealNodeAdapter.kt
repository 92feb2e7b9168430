/*
 * Renders each ComplaintRecord as one node of a vertical timeline in an item_order_node row.
 * Connector lines are picked from the row's position in data, then the status, result text and
 * creation time fill the row's views.
 */
package cn.selsalia.driverclient.mine.suggestion.appeal

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemOrderNodeBinding
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AppealNodeAdapter : JsBaseQuickAdapter<ItemOrderNodeBinding, ComplaintRecord, BaseViewHolder>(
    R.layout.item_order_node
) {

    override fun convert(binding: ItemOrderNodeBinding, holder: BaseViewHolder, item: ComplaintRecord) {
        // A single item shows no connectors, the first row shows only the lower line and the last
        // only the upper one; with three rows, the middle one shows both.
        when {
            data.size == 1 -> {
                binding.viewTopLine.setGone()
                binding.viewBottomLine.setGone()
            }
            holder.bindingAdapterPosition == 0 -> {
                binding.viewTopLine.setGone()
                binding.viewBottomLine.setVisible()
            }
            holder.bindingAdapterPosition == data.lastIndex -> {
                binding.viewTopLine.setVisible()
                binding.viewBottomLine.setGone()
            }
            else -> {
                binding.viewTopLine.setVisible()
                binding.viewBottomLine.setVisible()
            }
        }

        binding.tvStatus.text = when(item.status) {
            1 -> "处理中"
            0 -> "未处理"
            else -> "已处理"
        }

        binding.tvDetailInfo.text = item.complaintResult
        binding.tvTime.text = item.createTime
    }
}
