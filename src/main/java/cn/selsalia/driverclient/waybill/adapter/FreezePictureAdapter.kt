/*
 * Loads each WaybillPictureInfo's imgUrl into the row image with Glide; JsBaseQuickAdapter passes
 * the binding into convert.
 */
package cn.selsalia.driverclient.waybill.adapter

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemFreezePicBinding
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**图片展示adapter
 */
class FreezePictureAdapter : JsBaseQuickAdapter<ItemFreezePicBinding, WaybillPictureInfo, BaseViewHolder>(R.layout.item_freeze_pic) {

    override fun convert(binding: ItemFreezePicBinding, holder: BaseViewHolder, item: WaybillPictureInfo) {
        // thumbnail(0.3f) first shows the same image at 30% size while the full image loads.
        Glide.with(context)
            .load(item.imgUrl)
            .thumbnail(0.3f)
            .into(binding.sivPicture)
    }
}
