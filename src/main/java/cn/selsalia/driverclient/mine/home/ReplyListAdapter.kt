/*
 * Binds "comment on my post" or "reply to my comment" notices to the item_reply row layout. The
 * constructor flag decides for the whole adapter whether each item's comment or reply object fills
 * the name, content, phone and time fields. Every row also shows the related post's text, up to
 * three images, a view count and a like count.
 */
package cn.selsalia.driverclient.mine.home

import android.view.View
import android.widget.ImageView

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemReplyBinding
import cn.selsalia.driverclient.mine.home.bean.CommentAndReplyInfo
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReplyListAdapter(private val isComment: Boolean) :
    BaseQuickAdapter<CommentAndReplyInfo, BaseViewHolder>(R.layout.item_reply) {
    override fun convert(holder: BaseViewHolder, item: CommentAndReplyInfo) {

        // The view binding is cached in the item view's tag under R.id.viewBinding, so a recycled
        // row reuses it instead of binding again. Any other object found in that tag is replaced.
        val binding = holder.itemView.getTag(R.id.viewBinding)
            .let { if (it is ItemReplyBinding) it else null }
            ?: ItemReplyBinding.bind(holder.itemView).apply {
                holder.itemView.setTag(R.id.viewBinding, this)
            }

        binding.run {
            if (isComment) {
                tvReplyType.text = "评论了你的动态"
                tvCommentContent.setGone()
                // If comment is null, each field gets null text and the row shows blanks instead
                // of failing.
                item.comment.run {
                    tvReplyName.text = this?.name
                    tvReplyContent.text = this?.comment
                    tvReplyPhone.text = this?.mobile
                    tvReplyTime.text = this?.createTime
                }
            } else {
                tvReplyType.text = "回复了你的评论"
                item.reply.run {
                    // The quoted comment line is made visible on every bind, because the comment
                    // branch hides the same view.
                    tvCommentContent.setVisible()
                    tvCommentContent.text = "评论内容：${this?.comment}"
                    tvReplyName.text = this?.name
                    tvReplyContent.text = this?.reply
                    tvReplyPhone.text = this?.mobile
                    tvReplyTime.text = this?.createTime
                }

            }

            if (item.content.isNullOrEmpty()) {
                tvShareContent.visibility = View.GONE
            } else {
                tvShareContent.visibility = View.VISIBLE
                tvShareContent.text = item.content
            }
            // getOrNull maps image positions 0 to 2 onto the three slots. With two URLs, the third
            // slot is hidden, and any URLs past the third are not shown.
            setImageVisibility(ivShareImg1, item.images?.getOrNull(0))
            setImageVisibility(ivShareImg2, item.images?.getOrNull(1))
            setImageVisibility(ivShareImg3, item.images?.getOrNull(2))

            tvLookCount.text = "${item.visitNumber}浏览"
            tvLikeCount.text = "${item.likeCount}点赞"
        }
    }
    /**
     * Null or empty URLs hide the view. Others are shown and loaded with Glide, so a recycled slot
     * never keeps a stale visibility.
     */
    private fun setImageVisibility(imgView: ImageView, imgUrl: String? = null) {
        if (imgUrl.isNullOrEmpty()){
            imgView.visibility = View.GONE
        }else{
            imgView.visibility = View.VISIBLE
            Glide.with(context).load(imgUrl).into(imgView)
        }
    }
}
