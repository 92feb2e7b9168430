/*
 * Binds each waybill to a list row: its route, parties, goods, an optional captain line, a
 * watermark icon, status text and colour from the shared status maps, a price line and a driver
 * action button. The price unit depends on the waybill type and pricing method. The button label
 * follows the status and the receipt and evaluation flags. Hosts set isDisplayState and
 * isShowCaptain before binding, and they handle taps on btn_item_waybill, which init registers as
 * a child click view.
 */
package cn.selsalia.driverclient.waybill.adapter

import android.view.View.GONE
import android.view.View.VISIBLE

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.common.getGoodsWeightUnit
import cn.selsalia.driverclient.databinding.ItemWaybillListBinding
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.toDecimal2
import cn.selsalia.driverclient.waybill.bean.WAYBILL_CAPTAIN_WAIT_CONFIRM
import cn.selsalia.driverclient.waybill.bean.WAYBILL_CLOSED
import cn.selsalia.driverclient.waybill.bean.WAYBILL_DRIVER_WAIT_CONFIRM
import cn.selsalia.driverclient.waybill.bean.WAYBILL_RECEIVED_ORDER
import cn.selsalia.driverclient.waybill.bean.WAYBILL_TRANSPORT
import cn.selsalia.driverclient.waybill.bean.WAYBILL_WAIT_ORDER
import cn.selsalia.driverclient.waybill.waybillStatusColorMap
import cn.selsalia.driverclient.waybill.waybillStatusMap
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WaybillListAdapter : JsBaseQuickAdapter<ItemWaybillListBinding, WaybillInfo, BaseViewHolder>(
    R.layout.item_waybill_list
) {

    /**
     * The captain line is shown only when this is false, isShowCaptain is true and the captain
     * name is non-empty. Any one failing condition hides it.
     */
    var isDisplayState: Boolean = false //为true时不显示车队长
    var isShowCaptain: Boolean = false //是否显示车队长

    init {
        addChildClickViewIds(R.id.btn_item_waybill)
    }

    override fun convert(
        binding: ItemWaybillListBinding,
        holder: BaseViewHolder,
        item: WaybillInfo
    ) {
        val context = holder.itemView.context
        binding.tvItemWaybillNumber.text = "运单号" + item.number
        binding.tvItemWaybillDriver.text = "司机：${item.driverName}"
        binding.tvItemWaybillPlateNumber.text = item.carNumberPlate
        // orEmpty lets a null city or area add nothing to the text instead of the word null.
        binding.tvItemWaybillStart.text = item.consignorCity.orEmpty() + item.consignorArea.orEmpty()
        binding.tvItemWaybillEnd.text = item.consigneeCity.orEmpty() + item.consigneeArea.orEmpty()
        binding.tvItemWaybillSender.text = item.consignorName.orEmpty()
        binding.tvItemWaybillReceiver.text = item.consigneeName.orEmpty()
        binding.tvItemWaybillGoods.text = item.goodsName.orEmpty()

        if (item.carCaptainName.isNullOrEmpty() || isDisplayState || !isShowCaptain) {
            binding.tvItemWaybillLeader.visibility = GONE
        } else {
            binding.tvItemWaybillLeader.visibility = VISIBLE
            binding.tvItemWaybillLeader.text = "车队长：${item.carCaptainName.orEmpty()}"
        }
        if (item.watermark != null) {
            binding.ivWatermark.visibility = VISIBLE
            // Watermark codes 0 to 3 each choose an icon. A null watermark hides the image view.
            when (item.watermark) {
                0 -> {
                    binding.ivWatermark.setImageResource(R.drawable.ic_modify_waybill)
                }
                1 -> {
                    binding.ivWatermark.setImageResource(R.drawable.ic_close_waybill)
                }
                2 -> {
                    binding.ivWatermark.setImageResource(R.drawable.ic_no_receipt)
                }
                3->{
                    binding.ivWatermark.setImageResource(R.drawable.ic_change_address)
                }
            }
        } else {
            binding.ivWatermark.visibility = GONE
        }


        // 运单状态
        binding.tvItemWaybillOrderState.text = waybillStatusMap[item.status]
        // If a status has no entry in the colour map, setTextColor is not called and the text
        // keeps its current colour.
        waybillStatusColorMap[item.status]?.let {
            binding.tvItemWaybillOrderState.setTextColor(it)
        }

        // 运费金额
        if (item.type == 0) {
            // For type 0, pricing method 1 shows the total freight, and any other method shows the
            // unit price. Either way the unit is the goods weight unit for computeType. Every
            // other type shows the freight per vehicle (元/车).
            binding.tvItemPrice.text =
                if (item.pricingMethod == 1) item.freight?.toDecimal2() else item.unitPrice?.toDecimal2()
            binding.tvItemPriceUnit.text = "元/" + getGoodsWeightUnit(item.computeType)
        } else {
            binding.tvItemPrice.text = item.freight?.toDecimal2()
            binding.tvItemPriceUnit.text = "元/车"
        }

        // 司机操作按钮
        if (item.oneselfStatus && item.status != WAYBILL_CLOSED) {
            binding.btnItemWaybill.text = when (item.status) {
                WAYBILL_CAPTAIN_WAIT_CONFIRM -> ""
                WAYBILL_WAIT_ORDER -> "签署合同"
                WAYBILL_DRIVER_WAIT_CONFIRM -> ""
                WAYBILL_RECEIVED_ORDER -> "确认装货"
                WAYBILL_TRANSPORT -> "确认送达"
                else -> {
                    // For the remaining statuses, the evaluation labels appear only when receipt
                    // is 1 and unloadImgStatus is 1. evaluateStatus then picks view-evaluation
                    // over evaluate. Every other combination asks for a receipt upload.
                    when {
                        item.receipt == 1 -> {
                            if (item.unloadImgStatus == 1) {
                                if (item.evaluateStatus) {
                                    "查看评价"
                                } else {
                                    "评价"

                                }

                            } else {
                                context.getString(R.string.upload_receipt)
                            }
                        }
                        else -> {
                            context.getString(R.string.upload_receipt)
                        }
                    }
                }
            }
            // This shows the button for every status except the captain and driver wait-confirm
            // states.
            binding.btnItemWaybill.setVisible(!(item.status == WAYBILL_CAPTAIN_WAIT_CONFIRM || item.status == WAYBILL_DRIVER_WAIT_CONFIRM))
        } else {
            binding.btnItemWaybill.setGone()
        }
    }
}
