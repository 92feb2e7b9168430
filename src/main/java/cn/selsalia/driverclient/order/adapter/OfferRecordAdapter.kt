/*
 * Binds the driver's own offer records, one row per OfferRecordInfo, showing the customer, route
 * and offer time plus a styled price line built with the core-ktx span builders.
 */
package cn.selsalia.driverclient.order.adapter

import android.annotation.SuppressLint
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.common.getGoodsWeightUnit
import cn.selsalia.driverclient.databinding.ItemOfferRecordBinding
import cn.selsalia.driverclient.order.bean.OfferRecordInfo
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.toDecimal2
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @Desc 司机的报价记录
 */
class OfferRecordAdapter : JsBaseQuickAdapter<ItemOfferRecordBinding, OfferRecordInfo, BaseViewHolder>(R.layout.item_offer_record) {
    /**
     * Resolved once when the adapter is created, then reused by every bind to tint the price span.
     */
    val color = getCompatColor(R.color.colorPrimary)

    @SuppressLint("SetTextI18n")
    override fun convert(binding: ItemOfferRecordBinding, holder: BaseViewHolder, item: OfferRecordInfo) {
        binding.run {
            // 客户名称
            tvEntName.text = item.entName
            // 运输总里程
            tvDistance.text = "运输总里程" + item.distance + "公里"
            // 装货地点
            tvStart.text = item.consignorCity + item.consignorArea
            // 卸货地点
            tvEnd.text = item.consigneeCity + item.consigneeArea
            // 报价时间
            tvTime.text = "报价时间：" + item.driverOfferTime
            // 我的报价
            val price = item.price?.toDecimal2()
            // Spans nest in append order: the plain label, then the price in bold and tinted, then
            // the unit suffix. With a null price the bold span is empty, but the label and unit
            // text still appear.
            val spannedString = buildSpannedString {
                append("我的报价：")
                bold {
                    color(color) {
                        append(price ?: "")
                    }
                }
                append("元/" + getGoodsWeightUnit(item.billingUnit))
            }
            tvPrice.text = spannedString
        }
    }

}
