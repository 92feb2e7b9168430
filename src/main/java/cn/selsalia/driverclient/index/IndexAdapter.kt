/*
 * Binds each IndexItem's Chinese title, English subtitle and image resource into an item_index
 * row. The adapter's data is the top-level items list of three entries.
 */
package cn.selsalia.driverclient.index

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemIndexBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

val items = mutableListOf(
    IndexItem("货源大厅", "Team waybill", R.drawable.ic_team_waybill),
    IndexItem("我的运单", "Personal waybill", R.drawable.ic_personal_waybill),
    IndexItem("扫码接单", "Scan code to receive orders", R.drawable.ic_scan_receive)
)

class IndexAdapter :
    JsBaseQuickAdapter<ItemIndexBinding, IndexItem, BaseViewHolder>(R.layout.item_index, items) {
    // The binding already comes inflated for the row, so convert only copies the three item fields
    // into its views.
    override fun convert(binding: ItemIndexBinding, holder: BaseViewHolder, item: IndexItem) {
        binding.tvIndexItem.text = item.title
        binding.tvIndexItemEn.text = item.title_en
        binding.ivIndexItem.setImageResource(item.imgId)
    }
}
