/*
 * Shows dictionary labels as tags that can be toggled. The selection lives in each DictInfo's
 * isSelected flag, so the data list itself is the selection state. A click flips the flag and
 * redraws the row, convert reads the flag back into the selected state and color, and
 * selectedValues collects the flagged values for a request.
 */
package cn.selsalia.driverclient.waybill.adapter

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.databinding.ItemComplaintTagBinding
import cn.selsalia.driverclient.utils.getCompatColor
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 投诉、评价标签: a tap selects or unselects a label.
 */
class LabelAdapter : JsBaseQuickAdapter<ItemComplaintTagBinding, DictInfo, BaseViewHolder>(
    R.layout.item_complaint_tag
) {

    init {
        setOnItemClickListener { _, _, position ->
            data[position].isSelected = !data[position].isSelected
            // Only the tapped row is rebound, so convert picks up the new flag and color.
            notifyItemChanged(position)
        }
    }

    override fun convert(binding: ItemComplaintTagBinding, holder: BaseViewHolder, item: DictInfo) {
        binding.tvTag.text = item.label
        binding.tvTag.isSelected = item.isSelected
        binding.tvTag.setTextColor(getCompatColor(if (item.isSelected) R.color.colorPrimary else R.color.ui_999999))
    }

    /**
     * The values of the selected labels joined by ",", or null when none is selected.
     */
    fun selectedValues(): String? =
        data.filter { it.isSelected }.joinToString(",") { it.value }.ifEmpty { null }
}
