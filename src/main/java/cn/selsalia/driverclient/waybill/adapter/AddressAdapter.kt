/*
 * Binds AddressBean items into waybill address rows, caching each row's view binding in the row
 * view's tag so recycled rows reuse it. A row shows an index badge only when isMore is true, a
 * receive or send marker chosen by isReceive, the address, and a divider. The divider is hidden on
 * the item whose allIndex equals itemCount: with 3 items, the one with allIndex 3 has no line.
 */
package cn.selsalia.driverclient.waybill.adapter

import android.view.View
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemWaybillAddressBinding
import cn.selsalia.driverclient.waybill.bean.AddressBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @description:地址adapter
 */
class AddressAdapter : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_waybill_address) {
    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        //复用缓存在itemView上的binding
        val binding = holder.itemView.getTag(R.id.viewBinding) as? ItemWaybillAddressBinding
            ?: ItemWaybillAddressBinding.bind(holder.itemView).also { holder.itemView.setTag(R.id.viewBinding, it) }
        //序号
        if (item.isMore!!) { binding.tvIndex.visibility = View.VISIBLE; binding.tvIndex.text = item.index.toString() } else binding.tvIndex.visibility = View.GONE
        //状态
        binding.tvState.text = "收"
        // isReceive must be non-null; the badge colour follows the same choice, so the badge and
        // the marker always match.
        if (item.isReceive!!) {
            binding.tvState.text = "收"
            binding.tvState.setBackgroundResource(R.drawable.shape_bg_answer)
            binding.tvIndex.setBackgroundResource(R.drawable.shape_bg_circle_orange)
        } else {
            binding.tvState.text = "发"
            binding.tvState.setBackgroundResource(R.drawable.shape_bg_ask)
            binding.tvIndex.setBackgroundResource(R.drawable.shape_bg_circle_blue)
        }

        //分割线 最后一条没有分割线
        binding.line.visibility = if (item.allIndex != null && item.allIndex == itemCount) View.GONE else View.VISIBLE
        //地址  原地址与现地址不一样时
        binding.tvAddress.text = if (!item.addressOld.isNullOrEmpty() && item.addressOld != item.address)
            // Example: address "B" with addressOld "A" shows "B（原地址：A）"; a null, empty or equal
            // old address shows only "B".
            item.address + "（原地址：${item.addressOld}）"
        else item.address

    }
}
