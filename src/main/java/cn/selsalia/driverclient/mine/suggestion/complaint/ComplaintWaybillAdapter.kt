/*
 * Binds each waybill into the row layout it shares with MyComplaintAdapter. The state text is left
 * blank and the row's button is relabelled "投诉". The adapter only registers that button for child
 * clicks, so the host fragment decides what a tap on it does.
 */
package cn.selsalia.driverclient.mine.suggestion.complaint

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemMyComplaintBinding
import cn.selsalia.driverclient.waybill.bean.WaybillInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 投诉运单: one waybill not yet complained about a row; "投诉" reaches the host as a child click.
 */
class ComplaintWaybillAdapter :
    JsBaseQuickAdapter<ItemMyComplaintBinding, WaybillInfo, BaseViewHolder>(R.layout.item_my_complaint) {

    init {
        // Without this registration, taps on the button would never reach the host's
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.btn_see_complaint)
    }

    override fun convert(binding: ItemMyComplaintBinding, holder: BaseViewHolder, item: WaybillInfo) {
        with(binding) {
            tvItemWaybillNumber.text = "运单号" + item.number
            // Blank because a waybill in this list has no complaint state to show in the shared
            // layout.
            tvItemWaybillState.text = ""
            tvItemWaybillStart.text = (item.consignorCity ?: "") + (item.consignorArea ?: "")
            tvItemWaybillEnd.text = (item.consigneeCity ?: "") + (item.consigneeArea ?: "")
            tvItemWaybillSender.text = item.consignorName ?: ""
            tvItemWaybillReceiver.text = item.consigneeName ?: ""
            tvItemWaybillGoods.text = item.goodsName ?: ""
            tvItemWaybillDriver.text = "司机：" + (item.driverName ?: "")
            tvItemWaybillPlateNumber.text = item.carNumberPlate ?: ""
            btnSeeComplaint.text = "投诉"
        }
    }
}
