/*
 * Binds each MessageInfo to a row in item_other_msg, showing its content and formatted creation
 * time.
 */
package cn.selsalia.driverclient.mine.message

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemOtherMsgBinding
import cn.selsalia.driverclient.mine.message.bean.MessageInfo

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OtherMessageAdapter:BaseQuickAdapter<MessageInfo,BaseViewHolder>(R.layout.item_other_msg)  {
    override fun convert(holder: BaseViewHolder, item: MessageInfo) {
        // Reuse the binding cached on the item view, creating it on first use
        val binding = holder.itemView.getTag(R.id.viewBinding) as? ItemOtherMsgBinding
            ?: ItemOtherMsgBinding.bind(holder.itemView).also {
                // Caching under the R.id.viewBinding key lets a recycled row skip the view lookups
                // on the next bind.
                holder.itemView.setTag(R.id.viewBinding, it)
            }
        binding.apply {
            tvOtherMsgItemContent.text = item.content
            // createTime is read as epoch milliseconds and formatted with TimeUtils' default
            // pattern.
            tvOtherMsgItemDate.text = TimeUtils.millis2String(item.createTime)
        }
    }
}
