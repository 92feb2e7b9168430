/*
 * Binds each WaybillInfo into an item_appeal row, replacing every null text field with an empty
 * string. It shows the freeze time and price, and offers an appeal button whose taps go to the
 * host through the adapter's child-click listener. The host sets the two flags, which together
 * decide whether the captain line appears.
 */
package cn.selsalia.driverclient.mine.suggestion.appeal

import androidx.core.view.isVisible

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemAppealBinding
import cn.selsalia.driverclient.utils.addComma
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AppealAdapter :
    JsBaseQuickAdapter<ItemAppealBinding, WaybillInfo, BaseViewHolder>(R.layout.item_appeal) {
    var isDisplayState = false
    /**
     * When isDisplayState is true, it hides the captain line even if this flag is true.
     */
    var isShowCaptain = false//是否显示车队长


    init {
        // Registering btn_appeal makes taps on it reach the child-click listener instead of the
        // row's own click.
        addChildClickViewIds(R.id.btn_appeal)
    }

    override fun convert(binding: ItemAppealBinding, holder: BaseViewHolder, item: WaybillInfo) {
        with(binding) {
            tvItemWaybillNumber.text = "运单号" + (item.number ?: "")
            tvItemWaybillDriver.text = "司机：" + (item.driverName ?: "")
            tvItemWaybillPlateNumber.text = item.carNumberPlate ?: "";

            tvItemWaybillStart.text = (item.consignorCity ?: "") + (item.consignorArea ?: "")
            tvItemWaybillEnd.text = (item.consigneeCity ?: "") + (item.consigneeArea ?: "")

            tvItemWaybillSender.text = item.consignorName ?: ""
            tvItemWaybillReceiver.text = item.consigneeName ?: ""
            tvItemWaybillGoods.text = item.goodsName ?: ""
            // The captain line appears only with a non-empty name, isDisplayState false and
            // isShowCaptain true.
            tvItemWaybillLeader.isVisible =
                !item.carCaptainName.isNullOrEmpty() && !isDisplayState && isShowCaptain
            tvItemWaybillLeader.text = "车队长：" + (item.carCaptainName ?: "")

            tvTime.text = "冻结时间：" + (item.freezeAuditTime ?: "")
            // A null freight leaves only "元".
            tvItemPrice.text = ((item.freight?.addComma()) ?: "") + "元"
            btnAppeal.text = "申诉"
        }
    }
}
