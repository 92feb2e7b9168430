/*
 * Shows a single offer record that arrives as a serialized OfferRecordInfo extra in the launching
 * Intent. initView copies its fields into the bound views as labelled text, then builds two styled
 * texts: the service requirements in a muted color, and the price in bold primary color.
 * setViewListeners runs last and wires the title bar's back action.
 */
package cn.selsalia.driverclient.order

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.common.getGoodsWeightUnit
import cn.selsalia.driverclient.databinding.ActivityOfferRecordDetailBinding
import cn.selsalia.driverclient.order.bean.OfferRecordInfo
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.toDecimal2

class OfferRecordDetailActivity : BaseActivity<ActivityOfferRecordDetailBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // The extra must be present under this key and be an OfferRecordInfo, otherwise the
        // non-null cast throws and the screen cannot open.
        val record = intent.getSerializableExtra("key_offer_record_info") as OfferRecordInfo
        binding.tvEntName.text = record.entName
        binding.tvDistance.text = "运输总里程" + record.distance + "公里"
        binding.tvStart.text = record.consignorCity + record.consignorArea
        binding.tvEnd.text = record.consigneeCity + record.consigneeArea
        binding.tvGoodsName.text = record.goodsName
        binding.tvCarLength.text = record.carTypeCarLength
        binding.tvMobile.text = "手机号：" + record.mobile
        binding.tvAdvantage.text = "自身优势：" + record.advantage
        binding.tvTime.text = "报价时间：" + record.driverOfferTime
        // The unit from billingUnit is reused for both the monthly capacity and the price suffix,
        // so both lines always show the same unit.
        val priceUnit = getGoodsWeightUnit(record.billingUnit)
        binding.tvTransportCapacity.text = "可提供运力：" + record.capacity + priceUnit + "/月"

        val serviceRequireBuilder = SpannableStringBuilder()
        serviceRequireBuilder.append("项目概述及服务要求：")
        val color = getCompatColor(R.color.tab_text_normal)
        val fontForegroundSpan =
            ForegroundColorSpan(color)
        // The offset is taken after the label is appended, so the color covers only the
        // requirements text and the label keeps the default style.
        var spanStart = serviceRequireBuilder.length
        serviceRequireBuilder.append(record.serviceRequirements)
        serviceRequireBuilder.setSpan(
            fontForegroundSpan,
            spanStart,
            serviceRequireBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvServiceRequirements.text = SpannedString(serviceRequireBuilder)

        val fieldPriceBuilder = SpannableStringBuilder()
        fieldPriceBuilder.append("我的报价：")
        val boldSpan = StyleSpan(Typeface.BOLD)
        spanStart = fieldPriceBuilder.length
        val priceForegroundSpanColor = getCompatColor(R.color.colorPrimary)
        val priceForegroundSpan = ForegroundColorSpan(priceForegroundSpanColor)
        val priceStart = fieldPriceBuilder.length
        // A null price appends nothing, so both spans cover an empty range and only the label and
        // the unit remain.
        fieldPriceBuilder.append(record.price?.toDecimal2() ?: "")
        fieldPriceBuilder.setSpan(
            priceForegroundSpan,
            priceStart,
            fieldPriceBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        fieldPriceBuilder.setSpan(
            boldSpan,
            spanStart,
            fieldPriceBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // With SPAN_INCLUSIVE_EXCLUSIVE, text appended at a span's end falls outside it, so this
        // suffix stays plain rather than bold and colored.
        fieldPriceBuilder.append("元/$priceUnit")
        binding.tvPrice.text = SpannedString(fieldPriceBuilder)

        setViewListeners()
    }

    private fun setViewListeners() {
        // The back action only finishes this activity.
        binding.titleView.setTitleBackListener { finish() }
    }
}
