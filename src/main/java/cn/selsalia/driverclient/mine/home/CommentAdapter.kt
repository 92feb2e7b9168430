/*
 * Binds Comment items to item_comment, filling the name, phone, time and content views from each
 * item.
 */
package cn.selsalia.driverclient.mine.home

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemCommentBinding
import cn.selsalia.driverclient.mine.home.bean.Comment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommentAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_comment) {
    override fun convert(holder: BaseViewHolder, item: Comment) {
        // The view binding is cached in the item view's tag under R.id.viewBinding. The first bind
        // of a view calls bind() and stores the result, and later binds of that recycled view
        // reuse it.
        val binding = holder.itemView.getTag(R.id.viewBinding) as? ItemCommentBinding
            ?: ItemCommentBinding.bind(holder.itemView).apply {
                holder.itemView.setTag(R.id.viewBinding, this)
            }
        binding.tvCommentName.text = item.name
        binding.tvCommentPhone.text = item.mobile
        binding.tvCommentTime.text = item.createTime
        binding.tvCommentContent.text = item.comment
    }
}
