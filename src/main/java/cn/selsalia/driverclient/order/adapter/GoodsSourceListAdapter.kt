/*
 * Binds each order in the goods source list to one row, switching between two layouts by the
 * order's type: type 0 shows the appointed style with a watermark, and any other type shows the
 * grab style with car length, model and grab window. Both tag backgrounds are built once in init
 * and reused for every row. Vehicle model labels are looked up in a dictionary list that the host
 * passes in through setTrunkModelList, and rows bound before that call resolve their label against
 * an empty list.
 */
package cn.selsalia.driverclient.order.adapter

import android.graphics.drawable.Drawable
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.common.getGoodsWeightUnit
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.database.getDictLabel
import cn.selsalia.driverclient.databinding.ItemGoodsSourceListBinding
import cn.selsalia.driverclient.order.bean.OrderInfo
import cn.selsalia.driverclient.utils.ShapeUtil
import cn.selsalia.driverclient.utils.combineString
import cn.selsalia.driverclient.utils.dp2px
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.toDecimal2
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @Desc 货源列表adapter
 */
class GoodsSourceListAdapter : JsBaseQuickAdapter<ItemGoodsSourceListBinding, OrderInfo, BaseViewHolder>(R.layout.item_goods_source_list) {

    /**
     * Dictionary entries used only to turn needCarModel into a label; the adapter owns this list
     * and refills it in place rather than replacing it.
     */
    private var mTrunkModelList: MutableList<DictInfo> = mutableListOf()

    private val mBgAppointMode: Drawable

    private val mBgGrabMode: Drawable

    init {
        val radius = dp2px(4f)
        mBgAppointMode = ShapeUtil.createShape(-1, radius, -1, null, "#1677FF")
        mBgGrabMode = ShapeUtil.createShape(-1, radius, -1, null, "#FF961E")
    }


    override fun convert(binding: ItemGoodsSourceListBinding, holder: BaseViewHolder, item: OrderInfo) {
        binding.run {
            tvItemOrderNumber.text = "订单号${item.number}"

            tvDate.text = item.createTime
            // Only 0 selects the appointed branch, and every other value, including unknown ones,
            // falls to the grab branch. Each branch sets the visibility of the same views, so a
            // recycled row never keeps the other branch's state.
            when (item.type) {
                0 -> {
                    // 优质货源（指派货源）
                    tvItemOrderType.text = "优质货源"
                    tvItemOrderType.background = mBgAppointMode
                    btnOrderGrab.text = "接单"
                    groupTime.setGone()
                    groupCarLength.setGone()
                    ivWatermark.setVisible()

                }
                else -> {
                    // 公共货源（抢单货源）
                    tvItemOrderType.text = "公共货源"
                    tvItemOrderType.background = mBgGrabMode
                    btnOrderGrab.text = "抢单"
                    groupTime.setVisible()
                    groupCarLength.setVisible()
                    ivWatermark.setGone()

                    // Dropping a trailing .0 trims whole lengths, so 9.0 prints as 9米/ while 9.6
                    // stays 9.6米/; the model label looked up in the dictionary follows.
                    tvCarLength.text = "${item.needCarLength.toString().removeSuffix(".0")}米/" + getDictLabel(item.needCarModel.toString(), mTrunkModelList)
                    tvStartTime.text = item.robOrderStartTime
                    tvEndTime.text = item.robOrderEndTime
                }
            }


            tvStart.text = "${item.consignorCity ?: ""}${item.consignorArea ?: ""}"
            tvEnd.text = "${item.consigneeCity ?: ""}${item.consigneeArea ?: ""}"

            tvGoodsName.text = item.goodsName
            val weight = combineString(item.goodsWeight?.toDecimal2(), "吨、")
            val cube = combineString(item.goodsWeightCube?.toDecimal2(), "方")
            tvGoodsWeight.text = "$weight$cube"


            // 结算周期
            if (item.paymentCycle != null) {
                groupCycle.setVisible()
                tvPaymentCycle.text = "结算周期${item.paymentCycle}天"
            } else {
                groupCycle.setGone()
            }

            // 装车时间
            tvLoadTime.text = if (item.anytimeLoad) {
                "随时装车"
            } else {
                "${item.expectedLoadingStartTime?.removeSuffix(":00")}至${item.expectedLoadingEndTime?.removeSuffix(":00")}"
            }

            // 运费
            if (item.unitPrice != null) {
                // 已设定价格
                tvMoney.text = item.unitPrice!!.toDecimal2()
                tvMoneyUnit.setVisible()
                // A non-zero pricingMethod means a price per vehicle, while 0 takes the unit from
                // computeType.
                tvMoneyUnit.text = if (item.pricingMethod != 0) {
                    // 按车型计价
                    "元/车"
                } else {
                    "元/${getGoodsWeightUnit(item.computeType)}"
                }
            } else {
                tvMoney.text = "面议"
                tvMoneyUnit.setGone()
            }
        }


    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list have no
     * effect. It does not refresh rows already bound, so call it before setting data or notify the
     * adapter afterwards.
     */
    fun setTrunkModelList(list: List<DictInfo>) {
        mTrunkModelList.clear()
        mTrunkModelList.addAll(list)
    }

}
