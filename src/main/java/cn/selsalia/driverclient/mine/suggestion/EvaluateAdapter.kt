/*
 * Binds each EvaluateDetailInfo to an item_evaluate row: the waybill number after a 运单号 prefix,
 * the shipper level as text, the text given to the shipper and the creation time.
 */
package cn.selsalia.driverclient.mine.suggestion

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemEvaluateBinding
import cn.selsalia.driverclient.mine.suggestion.bean.EvaluateDetailInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One evaluation a row: its waybill, the level and text given to the shipper, and when.
 */
class EvaluateAdapter :
    JsBaseQuickAdapter<ItemEvaluateBinding, EvaluateDetailInfo, BaseViewHolder>(R.layout.item_evaluate) {
    override fun convert(binding: ItemEvaluateBinding, holder: BaseViewHolder, item: EvaluateDetailInfo) {
        // A missing waybill or number still shows the bare prefix.
        binding.tvWaybillNumber.text = "运单号" + (item.waybill?.number ?: "")
        // A null level, or one outside 1 to 3, shows as an empty string.
        binding.tvEvaluateLevel.text = evaluateLevelText(item.cargoOwnerLevel)
        binding.tvEvaluateContent.text = item.cargoOwnerContent
        binding.tvEvaluateTime.text = item.createTime
    }
}
