/*
 * Binds AreaInfo rows to item_area, showing each name in the selected or normal color based on its
 * isSelected flag.
 */
package cn.selsalia.driverclient.mine.home

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.mine.home.bean.AreaInfo
import cn.selsalia.driverclient.utils.getCompatColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AreaListAdapter : BaseQuickAdapter<AreaInfo, BaseViewHolder>(R.layout.item_area) {

    private val mSelectedColor: Int
    private val mNormalColor: Int

    /**
     * Both colors are resolved once when the adapter is built and reused on every bind.
     */
    init {
        mSelectedColor = getCompatColor(R.color.colorPrimary)
        mNormalColor = getCompatColor(R.color.ui_1D1E1E)
    }

    override fun convert(holder: BaseViewHolder, item: AreaInfo) {
        holder.setText(R.id.tv_item_text, item.name)
        // The color is set on every bind, in both branches, so a recycled row never keeps a
        // previous item's color.
        holder.setTextColor(
            R.id.tv_item_text,
            if (item.isSelected) mSelectedColor else mNormalColor
        )
    }
}
