/*
 * Renders dictionary entries as selectable filter chips, choosing each chip's background, text
 * color and weight from the entry's isSelected flag. The adapter only reads that flag, so whoever
 * handles clicks must change it and notify the adapter before a chip restyles.
 */
package cn.selsalia.driverclient.order.adapter

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseApplication
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.databinding.ItemCarInfoSelectBinding
import cn.selsalia.driverclient.utils.ShapeUtil
import cn.selsalia.driverclient.utils.getCompatColor
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 订单筛选条件的adapter
 */
class OrderFilterAdapter : JsBaseQuickAdapter<ItemCarInfoSelectBinding, DictInfo, BaseViewHolder>(R.layout.item_car_info_select) {

    private val mColorNormal = getCompatColor(R.color.ui_191919)
    private val mColorSelected = getCompatColor(R.color.white)

    private val mBoldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
    private val mNormalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)

    private val mBgNormal: GradientDrawable

    private val mBgSelected: GradientDrawable

    init {
        // The radius is converted from dp through AutoSizeUtils using the application context.
        // Both drawables share this radius and are reused by every row.
        val radius = AutoSizeUtils.dp2px(BaseApplication.application, 5f)
        mBgNormal = ShapeUtil.createShape(-1, radius, -1, null, "#F8F8F8")
        mBgSelected = ShapeUtil.createShape(-1, radius, -1, null, "#FF961E")
    }

    override fun convert(binding: ItemCarInfoSelectBinding, holder: BaseViewHolder, item: DictInfo) {
        binding.tvCarInfoItemText.run {
            text = item.label
            // Text size is forced on every bind, overriding whatever the item layout declares.
            textSize = 12f
            // Both branches set background, color and typeface, so a recycled chip never keeps the
            // previous entry's styling.
            if (item.isSelected) {
                background = mBgSelected
                setTextColor(mColorSelected)
                typeface = mBoldTypeface
            } else {
                background = mBgNormal
                setTextColor(mColorNormal)
                typeface = mNormalTypeface
            }
        }
    }

}
