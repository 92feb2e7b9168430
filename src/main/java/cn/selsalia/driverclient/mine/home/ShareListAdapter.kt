/*
 * Binds shared posts to the item_share layout. Each post shows its author, area, text, up to three
 * images, counts and a liked state. A preview of its latest comments appears in a nested list
 * drawn on a rounded background with a small upward arrow. The background is built once per
 * adapter and copied for every comment list. Taps on the like and comment icons go through the
 * child-click listener.
 */
package cn.selsalia.driverclient.mine.home

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemShareBinding
import cn.selsalia.driverclient.mine.home.bean.ShareInfo
import cn.selsalia.driverclient.utils.dp2px
import cn.selsalia.driverclient.utils.getCompatColor

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment

class ShareListAdapter :
    BaseQuickAdapter<ShareInfo, BaseViewHolder>(R.layout.item_share) {

    init {
        // Like and comment icons report taps through the adapter's child-click listener instead of
        // the item click.
        addChildClickViewIds(R.id.iv_hand, R.id.iv_comment)
    }

    //评论列表背景：圆角，顶部带三角箭头
    private val rvBgDrawable: MaterialShapeDrawable = run {
        // Built once as a template; each comment list gets its own copy of this drawable.
        val radius = dp2px(8f).toFloat()
        // All corners are rounded with the same 8dp radius that sizes the arrow.
        val model = ShapeAppearanceModel.builder().apply {
            setAllCorners(RoundedCornerTreatment())
            setAllCornerSizes(radius)
            // In Material's TriangleEdgeTreatment, false makes the triangle point outward, so the
            // arrow sticks up above the top edge.
            setTopEdge(object : TriangleEdgeTreatment(radius, false) {
                override fun getEdgePath(
                    length: Float,
                    center: Float,
                    interpolation: Float,
                    shapePath: ShapePath
                ) {
                    // The passed-in centre is replaced by a fixed 28dp, so the arrow sits 28dp
                    // from the start of the top edge instead of at its midpoint.
                    super.getEdgePath(length, dp2px(28f).toFloat(), interpolation, shapePath)
                }
            })
        }.build()
        MaterialShapeDrawable(model).apply {
            setTint(getCompatColor(R.color.bg_primary))
            setPaintStyle(Paint.Style.FILL)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ShareInfo) {

        // The binding is cached in the row's tag, so recycled rows skip binding again.
        val binding = holder.itemView.getTag(R.id.viewBinding)
            .let { if (it is ItemShareBinding) it else null }
            ?: ItemShareBinding.bind(holder.itemView).apply {
                holder.itemView.setTag(R.id.viewBinding, this)
            }

        binding.tvShareName.text = item.name
        binding.tvSharePhone.text = item.mobile
        binding.tvShareTime.text = item.createTime
        // A missing area leaves the address text null, which shows as blank.
        binding.tvShareAddress.text = item.area?.fullName

        binding.tvLookCount.text = "${item.visitNumber}浏览"
        // The like icon is set in both states, because a recycled row may still show the previous
        // post's icon.
        binding.ivHand.setImageResource(if (item.liked)R.drawable.iv_hand_selected else R.drawable.iv_hand_normal)

        if (item.content.isNullOrEmpty()) {
            binding.tvShareContent.visibility = View.GONE
        } else {
            binding.tvShareContent.visibility = View.VISIBLE
            binding.tvShareContent.text = item.content
        }
        setImageVisibility(binding.ivShareImg1, item.images?.getOrNull(0))
        setImageVisibility(binding.ivShareImg2, item.images?.getOrNull(1))
        setImageVisibility(binding.ivShareImg3, item.images?.getOrNull(2))

        //评论数据
        if (item.comments.isNullOrEmpty()) {
            binding.rvComment.visibility = View.GONE
        } else {
            //设置子控件可以超出父控件的范围
            (binding.rvComment.parent as ViewGroup).clipChildren = false
            //设置带三角箭头的圆角背景
            binding.rvComment.background = rvBgDrawable.constantState?.newDrawable()
            binding.rvComment.visibility = View.VISIBLE
            val commentAdapter = CommentAdapter()
            binding.rvComment.adapter = commentAdapter
            // Only the last two comments are shown. For five comments, the preview holds the
            // fourth and fifth.
            commentAdapter.setList(item.comments.takeLast(2))
        }

        binding.tvLikeCount.text = "${item.likeCount}"
        // The count uses the full list size, so five comments show "5" even though the preview
        // holds two.
        binding.tvCommentCount.text = "${item.comments?.size ?: 0}"
    }

    /**
     * Each call sets the visibility explicitly, so a recycled image slot never keeps an earlier
     * state.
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
