/*
 * Draws an image-upload list where each WaybillPictureInfo is either an empty slot or a loaded
 * picture. The upload text, camera icon and close icon are child click views, so the owning screen
 * tells upload from delete by view id. An empty imgUrl selects the placeholder state; otherwise
 * Glide loads the URL and the close icon is shown.
 */
package cn.selsalia.driverclient.waybill.adapter

import android.view.View
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemUploadWaybillPictureBinding
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**图片adapter
 */
class UploadPictureAdapter : BaseQuickAdapter<WaybillPictureInfo, BaseViewHolder>(R.layout.item_upload_waybill_picture) {

    init {
        addChildClickViewIds(
            R.id.tv_picture_upload, //文案
            R.id.iv_picture_camera, //拍照
            R.id.iv_picture_close //删除
        )
    }

    override fun convert(holder: BaseViewHolder, item: WaybillPictureInfo) {
        //复用缓存在itemView上的binding
        val binding = holder.itemView.getTag(R.id.viewBinding) as? ItemUploadWaybillPictureBinding
            ?: ItemUploadWaybillPictureBinding.bind(holder.itemView).also { holder.itemView.setTag(R.id.viewBinding, it) }
        if (item.imgUrl.isEmpty()) {
            // INVISIBLE, unlike GONE, keeps the close icon's space in the layout.
            binding.ivPictureClose.visibility = View.INVISIBLE
            binding.tvPictureUpload.visibility = View.VISIBLE
            binding.ivPictureCamera.visibility = View.VISIBLE
            // The placeholder is set explicitly because a recycled row may still hold a previously
            // loaded image.
            binding.sivWaybillPicture.setImageResource(R.drawable.shape_bg_upload_pic_default)
        } else {
            binding.ivPictureClose.visibility = View.VISIBLE
            binding.tvPictureUpload.visibility = View.GONE
            binding.ivPictureCamera.visibility = View.GONE
            Glide.with(context)
                .load(item.imgUrl)
                .thumbnail(0.3f)
                .into(binding.sivWaybillPicture)
        }
    }
}
