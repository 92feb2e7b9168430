/*
 * Shows each waybill picture slot in a grid. A slot with an empty URL becomes an upload
 * placeholder with the camera and upload prompts. A filled slot loads its image through Glide and
 * shows a close button only when deletion is allowed and the slot lies beyond the protected
 * leading count. The host sets both flags through the setters and handles taps on the three child
 * views registered in init.
 */
package cn.selsalia.driverclient.waybill.adapter

import android.view.View

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemWaybillDetailPictureSectionBinding
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WaybillDetailPictureAdapter :
    JsBaseQuickAdapter<ItemWaybillDetailPictureSectionBinding, WaybillPictureInfo, BaseViewHolder>(
        R.layout.item_waybill_detail_picture_section
    ) {

    /**
     * Layout positions below this count hide the close button. For example, with 2, the images at
     * positions 0 and 1 cannot be removed but position 2 can. The default 0 protects none.
     */
    private var mLimitDelImageNum = 0//存在限制删除的图片个数
    private var mImageCanDelete = true//是否可删除图片

    init {
        addChildClickViewIds(
            R.id.tv_waybill_detail_upload,
            R.id.iv_waybill_detail_camera,
            R.id.iv_waybill_detail_picture_close
        )
    }


    override fun convert(
        binding: ItemWaybillDetailPictureSectionBinding,
        holder: BaseViewHolder,
        item: WaybillPictureInfo
    ) {
        if (item.imgUrl.isEmpty()) {
            binding.ivWaybillDetailPictureClose.visibility = View.INVISIBLE
            binding.tvWaybillDetailUpload.visibility = View.VISIBLE
            binding.ivWaybillDetailCamera.visibility = View.VISIBLE
            binding.sivWaybillPicture.setImageResource(R.drawable.shape_bg_upload_pic_default)
        } else {
            // Both conditions must pass for the close button to be visible. A false
            // mImageCanDelete hides it on every image, whatever its position.
            binding.ivWaybillDetailPictureClose.visibility =
                if (!mImageCanDelete || holder.layoutPosition < mLimitDelImageNum) View.INVISIBLE else View.VISIBLE
            binding.tvWaybillDetailUpload.visibility = View.GONE
            binding.ivWaybillDetailCamera.visibility = View.GONE
            Glide.with(context).load(item.imgUrl).thumbnail(0.3f).into(binding.sivWaybillPicture)
        }
    }

    /**
     * The setters only change flags that convert reads. Rows already bound keep their old
     * close-button state until they are bound again.
     */
    fun setImageCanDelete(canDelete: Boolean) {
        mImageCanDelete = canDelete
    }

    fun setLimitDelNum(limitDelNum: Int) {
        mLimitDelImageNum = limitDelNum
    }
}
