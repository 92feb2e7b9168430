/*
 * Binds each offer record to a row showing the company, route, goods, car length, reference price
 * and service requirements. It also registers the offer button, so taps on it reach the adapter's
 * child click listener instead of the row click.
 */
package cn.selsalia.driverclient.order.adapter

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.common.getGoodsWeightUnit
import cn.selsalia.driverclient.databinding.ItemOfferListBinding
import cn.selsalia.driverclient.order.bean.OfferRecordInfo
import cn.selsalia.driverclient.utils.addColorSpanBuilder
import cn.selsalia.driverclient.utils.toDecimal2
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @Desc 报价列表adapter
 */
class OfferListAdapter : JsBaseQuickAdapter<ItemOfferListBinding, OfferRecordInfo, BaseViewHolder>(R.layout.item_offer_list) {

    init {
        addChildClickViewIds(R.id.btn_offer)
    }

    override fun convert(binding: ItemOfferListBinding, holder: BaseViewHolder, item: OfferRecordInfo) {
        binding.run {
            tvEntName.text = item.entName
            tvDistance.text = "运输总里程" + item.distance + "公里"
            tvSendAddress.text = "${item.consignorProvince}${item.consignorCity}${item.consignorArea}"
            tvReceiveAddress.text = "${item.consigneeProvince}${item.consigneeCity}${item.consigneeArea}"
            tvGoodsName.text = item.goodsName

            tvCarLength.text = item.carTypeCarLength

            // A null price shows the negotiable text; otherwise the price is formatted with
            // toDecimal2 and followed by a slash and the unit derived from billingUnit.
            tvPrice.text = if (item.price == null) {
                "价格面议"
            } else {
                "参考价格：" + item.price!!.toDecimal2() + "/" + getGoodsWeightUnit(item.billingUnit)
            }

            // 项目概述及服务要求
            tvService.text = addColorSpanBuilder("项目概述及服务要求：", R.color.tab_text_normal, item.serviceRequirements ?: "")
        }


    }
}
