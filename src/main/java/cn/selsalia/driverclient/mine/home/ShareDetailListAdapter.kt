/*
 * Lists the comments on a shared post. Each comment row nests its own RecyclerView of replies,
 * filled by the inner ReplyAdapter. A reply icon on each comment is shown or hidden by a flag set
 * through setCanReply. Taps on that icon are routed through the base adapter's child-click
 * mechanism.
 */
package cn.selsalia.driverclient.mine.home

import androidx.core.view.isVisible

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemCommentBinding
import cn.selsalia.driverclient.databinding.ItemShareDetailBinding
import cn.selsalia.driverclient.mine.home.bean.Comment
import cn.selsalia.driverclient.mine.home.bean.Reply

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShareDetailListAdapter :
    BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_share_detail) {

    /**
     * Read on each bind, so changing it affects only rows bound afterwards.
     */
    private var mCanReply = false

    init {
        // Registers the reply icon for the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_reply)
    }

    override fun convert(holder: BaseViewHolder, item: Comment) {

        val binding = holder.itemView.getTag(R.id.viewBinding)
            .let { if (it is ItemShareDetailBinding) it else null }
            ?: ItemShareDetailBinding.bind(holder.itemView).apply {
                holder.itemView.setTag(R.id.viewBinding, this)
            }

        //评论数据
        binding.tvCommentName.text = item.name
        binding.tvCommentPhone.text = item.mobile
        binding.tvCommentTime.text = item.createTime
        binding.tvCommentContent.text = item.comment
        binding.ivReply.isVisible = mCanReply

        //回复信息
        if(item.reply.isNullOrEmpty()){
            binding.rvReply.isVisible = false
        }else{
            binding.rvReply.isVisible = true
            // A fresh reply adapter is created on every bind, so a recycled row never shows the
            // replies of its previous comment.
            val replyAdapter = ReplyAdapter()
            binding.rvReply.adapter = replyAdapter
            replyAdapter.setList(item.reply)
        }
    }

    /**
     * This does not refresh rows already on screen. They keep their old icon visibility until they
     * are bound again.
     */
    fun setCanReply(canReply: Boolean) {
        mCanReply = canReply
    }

    /**
     * Binds each reply to the item_comment layout, with the reply text shown in the
     * comment-content field.
     */
    class ReplyAdapter :
        BaseQuickAdapter<Reply, BaseViewHolder>(R.layout.item_comment) {

        override fun convert(holder: BaseViewHolder, item: Reply) {

            val binding = holder.itemView.getTag(R.id.viewBinding)
                .let { if (it is ItemCommentBinding) it else null }
                ?: ItemCommentBinding.bind(holder.itemView).apply {
                    holder.itemView.setTag(R.id.viewBinding, this)
                }

            //回复数据
            binding.tvCommentName.text = item.name
            binding.tvCommentPhone.text = item.mobile
            binding.tvCommentTime.text = item.createTime
            binding.tvCommentContent.text = item.reply

        }
    }
}
