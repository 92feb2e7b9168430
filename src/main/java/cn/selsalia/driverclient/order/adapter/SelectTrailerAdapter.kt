/*
 * Binds each trailer row of a trailer picker: the plate number, an optional per-kilometre price
 * cap and a selection icon driven by the item's isSelect flag.
 */
package cn.selsalia.driverclient.order.adapter

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemSelectTrailerBinding
import cn.selsalia.driverclient.waybill.bean.TrunkTrailer

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 选择挂车
 */
class SelectTrailerAdapter : JsBaseQuickAdapter<ItemSelectTrailerBinding, TrunkTrailer, BaseViewHolder>(
    R.layout.item_select_trailer
) {

    init {
        // Taps on the selection icon go to the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_select)
    }

    override fun convert(
        binding: ItemSelectTrailerBinding,
        holder: BaseViewHolder,
        item: TrunkTrailer
    ) {
        // The number is set on every bind, so a recycled row never keeps an old plate.
        binding.tvTrailerNumber.text = item.number
        // removeSuffix turns a whole value printed as "12.0" into "12"; "12.5" is kept as is. A
        // null limit clears tvPriceExplain.
        if (item.priceLimit != null) {
            binding.tvPriceExplain.text = "车每公里单价上限：" + item.priceLimit.toString().removeSuffix(".0") + "元/公里"
        } else {
            binding.tvPriceExplain.text = ""
        }
        // The icon shows only isSelect; changing the choice is left to whoever handles the child
        // click.
        if (item.isSelect) {
            binding.ivSelect.setImageResource(R.drawable.ic_selected)
        } else {
            binding.ivSelect.setImageResource(R.drawable.ic_select_normal)
        }
    }
}
