package cn.selsalia.driverclient.mine

import android.view.View
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemCenterBinding
import cn.selsalia.driverclient.utils.getCompatColor
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 我的 页面的菜单. CenterFragment adds "个人信息", the captain entry and "我的银行卡" by the identity
 * it loads, and finds the entries by title.
 */
class CenterAdapter : JsBaseQuickAdapter<ItemCenterBinding, CenterItem, BaseViewHolder>(
    R.layout.item_center,
    mutableListOf(
        CenterItem(R.drawable.ic_center_car, "我的车辆"),
        CenterItem(R.drawable.ic_center_route, "我的常跑路线"),
        CenterItem(R.drawable.ic_center_suggestion, "投诉建议"),
        CenterItem(R.drawable.ic_center_settings, "设置"),
        CenterItem(R.drawable.ic_center_home, "佳世之家"),
    )
) {
    override fun convert(binding: ItemCenterBinding, holder: BaseViewHolder, item: CenterItem) {
        binding.ivItemCenter.setImageResource(item.imgId)
        binding.tvCenterItem.text = item.title
        binding.tvCenterItemContent.text = item.content
        // -1 means no colour of its own: the layout's colour stays.
        if (item.contentColor != -1) {
            binding.tvCenterItemContent.setTextColor(getCompatColor(item.contentColor))
        }
        binding.ivRedDot.visibility = if (item.showRedDot) View.VISIBLE else View.GONE
    }
}
