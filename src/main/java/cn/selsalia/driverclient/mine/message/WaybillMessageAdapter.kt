/*
 * Fills one list row per MessageInfo: content, formatted creation time, an optional rejection
 * reason, a before/after panel for price or address changes, and agree/refuse buttons driven by
 * the reply status. Every branch sets its views' visibility explicitly, so a recycled row keeps
 * nothing from a previous item. Taps on the two buttons go to the adapter's child-click listener.
 */
package cn.selsalia.driverclient.mine.message

import android.view.View

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.databinding.ItemWaybillMsgBinding
import cn.selsalia.driverclient.mine.message.bean.MessageInfo
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.toDecimal2

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WaybillMessageAdapter : JsBaseQuickAdapter<ItemWaybillMsgBinding, MessageInfo, BaseViewHolder>(R.layout.item_waybill_msg) {

    init {
        addChildClickViewIds(R.id.btn_msg_agree, R.id.btn_msg_refuse)
    }

    override fun convert(binding: ItemWaybillMsgBinding, holder: BaseViewHolder, item: MessageInfo) {
        binding.tvWaybillMsgItemContent.text = item.content
        binding.tvWaybillMsgItemDate.text = TimeUtils.millis2String(item.createTime)
        // A null ext makes rejectReason null, which counts as empty, so the reason line is hidden.
        if (!item.ext?.rejectReason.isNullOrEmpty()) {
            binding.tvRejectReason.visibility = View.VISIBLE
            binding.tvRejectReason.text = "拒绝原因：${item.ext?.rejectReason}"
        } else {
            binding.tvRejectReason.visibility = View.GONE
        }
        // Type 0 shows old and new freight, and type 4 reuses the same two views for old and new
        // address; a null ext or any other type hides the whole group.
        when (item.ext?.type) {
            // 改价
            0 -> {
                binding.groupChangeMoney.visibility = View.VISIBLE
                binding.tvChangeBeforeMoney.text = "¥${item.ext?.originFreight?.toDecimal2()}"
                binding.tvChangeAfterMoney.text = "¥${item.ext?.newFreight?.toDecimal2()}"
                binding.tvChangeReason.text = item.ext?.reason
            }
            // 更改地址
            4 -> {
                binding.groupChangeMoney.visibility = View.VISIBLE
                binding.tvChangeBeforeMoney.text = item.ext?.oldAddress
                binding.tvChangeAfterMoney.text = item.ext?.newAddress
                binding.tvChangeReason.text = item.ext?.reason
            }
            else -> {
                binding.groupChangeMoney.visibility = View.GONE
            }
        }
        // Only status 0 (no reply yet) leaves both buttons active; a null ext falls to the else
        // branch.
        when (item.ext?.status) {
            0 -> {
                binding.btnMsgAgree.isEnabled = true
                binding.btnMsgAgree.text = "同意"
                binding.btnMsgAgree.visibility = View.VISIBLE
                binding.btnMsgRefuse.visibility = View.VISIBLE
            }
            else -> {
                binding.btnMsgAgree.isEnabled = false
                // For tags MT_042 and MT_043 the agree button is hidden whatever the status.
                if (item.tag == MessageInfo.MT_042 || item.tag == MessageInfo.MT_043) {
                    binding.btnMsgAgree.setGone()
                } else {
                    // Otherwise the disabled agree button shows the outcome as a label; an unknown
                    // status, for example 5, gives empty text, so the button is hidden.
                    val btnText = when (item.ext?.status) {
                        1 -> "已同意"
                        2 -> "已拒绝"
                        3 -> "已撤销"
                        4 -> "已取消"
                        else -> ""
                    }
                    binding.btnMsgAgree.setVisible(btnText.isNotEmpty())
                    binding.btnMsgAgree.text = btnText
                }
                binding.btnMsgRefuse.visibility = View.GONE
            }
        }
    }
}
