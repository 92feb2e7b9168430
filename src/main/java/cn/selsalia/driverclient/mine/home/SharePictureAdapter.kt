/*
 * Binds picture slots for a share post. Each slot is either an empty upload placeholder with
 * camera and upload controls, or a loaded image with a close button. The upload, camera and close
 * views are registered as child clicks, and the screen that owns the adapter handles them.
 */
package cn.selsalia.driverclient.mine.home

import android.view.View

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemSharePictureBinding
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SharePictureAdapter :
    BaseQuickAdapter<WaybillPictureInfo, BaseViewHolder>(R.layout.item_share_picture) {

    init {
        addChildClickViewIds(R.id.tv_picture_upload, R.id.iv_picture_camera, R.id.iv_picture_close)
    }

    override fun convert(holder: BaseViewHolder, item: WaybillPictureInfo) {
        val binding = holder.itemView.getTag(R.id.viewBinding)
            .let { if (it is ItemSharePictureBinding) it else null }
            ?: ItemSharePictureBinding.bind(holder.itemView).apply {
                holder.itemView.setTag(R.id.viewBinding, this)
            }
        // An empty imgUrl marks a slot waiting for a picture. The default background is restored
        // there, because a recycled slot may still hold an earlier image.
        if (item.imgUrl.isEmpty()) {
            //图片关闭按钮 不可见
            binding.ivPictureClose.visibility = View.INVISIBLE
            //显示：|拍照，上传图片|
            binding.tvPictureUpload.visibility = View.VISIBLE
            binding.ivPictureCamera.visibility = View.VISIBLE
            // 恢复默认背景
            binding.sivWaybillPicture
                .setImageResource(R.drawable.shape_bg_upload_pic_default)
        } else {
            //上传按钮不可见
            binding.ivPictureClose.visibility = View.VISIBLE
            // Once a picture is set, the upload and camera controls are removed from the layout,
            // leaving only the image and its close button.
            binding.tvPictureUpload.visibility = View.GONE
            binding.ivPictureCamera.visibility = View.GONE
            //加载图片
            Glide.with(context)
                .load(item.imgUrl)
                .thumbnail(0.3f)
                .into(binding.sivWaybillPicture)
        }
    }
}
