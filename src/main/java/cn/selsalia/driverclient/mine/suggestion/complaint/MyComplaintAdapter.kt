/*
 * Binds each ComplaintInfo into the row layout it shares with ComplaintWaybillAdapter, showing its
 * processing state and the person complained about. The adapter only registers the row's button
 * for child clicks and leaves the action to the host.
 */
package cn.selsalia.driverclient.mine.suggestion.complaint

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemMyComplaintBinding
import cn.selsalia.driverclient.mine.suggestion.bean.ComplaintInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 我的投诉: one complaint a row; "查看投诉" reaches the host as a child click.
 */
class MyComplaintAdapter :
    JsBaseQuickAdapter<ItemMyComplaintBinding, ComplaintInfo, BaseViewHolder>(R.layout.item_my_complaint) {

    init {
        // Registers the button so its taps reach the host's setOnItemChildClickListener. The host
        // sets no item click, so a tap elsewhere on the row does nothing.
        addChildClickViewIds(R.id.btn_see_complaint)
    }

    override fun convert(binding: ItemMyComplaintBinding, holder: BaseViewHolder, item: ComplaintInfo) {
        with(binding) {
            tvItemWaybillNumber.text = "运单号" + (item.waybillNumber ?: "")
            // 处理状态：0-未处理，1-处理中，其余-已处理
            tvItemWaybillState.text = when (item.status) {
                // A null status also falls to else, so status 2 and null both show 已处理.
                0 -> "未处理"
                1 -> "处理中"
                else -> "已处理"
            }
            tvItemWaybillStart.text = item.startPoint ?: ""
            tvItemWaybillEnd.text = item.endPoint ?: ""
            tvItemWaybillSender.text = item.consignorName ?: ""
            tvItemWaybillReceiver.text = item.consigneeName ?: ""
            tvItemWaybillGoods.text = item.goodsName ?: ""
            tvItemWaybillDriver.text = "被投诉人：" + (item.beComplaintName ?: "")
            btnSeeComplaint.text = "查看投诉"
        }
    }
}
